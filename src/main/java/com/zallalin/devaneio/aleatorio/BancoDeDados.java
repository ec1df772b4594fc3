/*
 * Stores text entries in one SQLite table and mirrors them into a ListView on the hosting
 * Activity. The table name given to the constructor also names the text column (name plus "Var"),
 * and every read orders rows by id descending. recuperarTarefas rebuilds two parallel lists, itens
 * for display and ids for row keys, so index i in both refers to the same row. Saving and deleting
 * both reload afterwards to keep the lists and the screen in step. Positions from the list become
 * row ids through ids, so a load must happen before deleting or calling getId.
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

public class BancoDeDados {
    public ArrayList<String> itens;
    private SQLiteDatabase BancoDados;
    private String NomeBD;
    private Context ct;
    /**
     * Row id for each list position, parallel to itens; null until the first load.
     */
    private ArrayList<Integer> ids;

    BancoDeDados(Context context, String TableName, int Version) {
        BancoDados = new BancoDeDadosCore(context, TableName, null, Version).getWritableDatabase();
        NomeBD = TableName;
        ct = context;
    }

    public void salvarTarefa(EditText ET, String Tarefa) {
        try {
            String ColumnName = NomeBD + "Var";
            BancoDados.execSQL("INSERT INTO " + NomeBD + " (" + ColumnName + ") VALUES(?)", new Object[]{Tarefa});
            recuperarTarefas();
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
            // ct must be an Activity, since the toast text, the adapter and the ListView lookup
            // all go through it.
            Activity act = (Activity) ct;
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                do {
                    itens.add(cursor.getString(indexColunaTarefaVar));
                    ids.add(Integer.parseInt(cursor.getString(indexColunaID)));
                } while (cursor.moveToNext());

            } else Toast.makeText(ct, act.getString(R.string.insira_pelo_menos_um_grupo), Toast.LENGTH_SHORT).show();
              cursor.close();
            ListaPersonalizada ListaPer = new ListaPersonalizada(itens, act);

            ListView listview = act.findViewById(R.id.lv2);
            listview.setAdapter(ListaPer);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void deletarTarefas(Integer ID) {
        try {
            // ID is a list position, not a row id: with rows 7, 5 and 2 shown in that order, ID 1
            // deletes the row whose id is 5.
            BancoDados.execSQL("DELETE FROM " + NomeBD + " WHERE id=" + String.valueOf(ids.get(ID)));
            recuperarTarefas();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public void deletarTable(){
        BancoDados.execSQL("DROP TABLE IF EXISTS " + NomeBD);
    }

    /**
     * Maps a list position to its row id through the list built by the latest load.
     */
    public int getId(int posicao) {
        return ids.get(posicao);
    }
}
