/*
 * Runs the same store-and-display cycle for a second table, feeding ListView lv3 through
 * ListaPersonalizada2 and showing its own empty-table message. Entries are saved with a bound
 * parameter into the column named after the table plus "Var", then the list is reloaded newest id
 * first. Each reload replaces itens and the parallel ids list and records the entry count in
 * ItensSize. deletarTarefas takes a list position and resolves it through ids, so a load must come
 * first.
 */
package com.zallalin.devaneio.aleatorio;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class BancoDeDados2 {
    public ArrayList<String> itens;
    /**
     * Entry count from the latest reload; stays 0 before the first one.
     */
    public int ItensSize;
    private SQLiteDatabase BancoDados;
    String NomeBD;
    private Context ct;
    private ArrayList<Integer> ids;

    BancoDeDados2(Context context, String TableName, int Version) {
        BancoDados = new BancoDeDadosCore(context, TableName, null, Version).getWritableDatabase();
        NomeBD = TableName;
        ct = context;
    }

    public void salvarTarefa(EditText ET, String Tarefa) {
        try {
            String ColumnName = NomeBD + "Var";
            BancoDados.execSQL("INSERT INTO " + NomeBD + " (" + ColumnName + ") VALUES(?)", new Object[]{Tarefa});
            recuperarTarefas();
            // Reached only when the insert did not throw, so a failed save leaves the typed text
            // in the field.
            ET.setText("");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void recuperarTarefas() {
        try {
            final Cursor cursor = BancoDados.rawQuery("SELECT * FROM " + NomeBD + " ORDER BY id DESC", null);
            int indexColunaID = cursor.getColumnIndex("id");
            int indexColunaTarefaVar = cursor.getColumnIndex(NomeBD + "Var");
            itens = new ArrayList<>();
            ids = new ArrayList<>();
            Activity act = (Activity) ct;
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                do {
                    itens.add(cursor.getString(indexColunaTarefaVar));
                    ids.add(Integer.parseInt(cursor.getString(indexColunaID)));
                } while (cursor.moveToNext());

            } else
                Toast.makeText(ct, act.getString(R.string.insira_palavra), Toast.LENGTH_SHORT).show();
            cursor.close();

            ItensSize = itens.size();

            ListaPersonalizada2 ListaPer = new ListaPersonalizada2(itens, act);
            ListView listview = act.findViewById(R.id.lv3);
            listview.setAdapter(ListaPer);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void deletarTarefas(Integer ID) {
        try {
            // Position 0 is the newest entry, because ids follows the id-descending order of the
            // query.
            BancoDados.execSQL("DELETE FROM " + NomeBD + " WHERE id=" + String.valueOf(ids.get(ID)));
            recuperarTarefas();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void deletarTable() {
        BancoDados.execSQL("DROP TABLE IF EXISTS " + NomeBD);
    }


}
