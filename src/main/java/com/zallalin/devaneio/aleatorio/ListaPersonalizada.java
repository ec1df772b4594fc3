/*
 * Renders each string of a list as a row with a name plus delete and open buttons, and forwards
 * the tapped position to MainActivity's deletarGrupo or chamarPalavras. BancoDeDados hands it the
 * same itens list it builds next to ids, so a row position here indexes both lists. Rows are
 * recycled, with the ViewHolder kept in the view's tag saving the name lookup.
 */
package com.zallalin.devaneio.aleatorio;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;

public class ListaPersonalizada extends BaseAdapter {
    private ArrayList<String> palavras;
    private final Activity act;

    ListaPersonalizada(ArrayList<String> lista, Activity activity) {
        this.palavras = lista;
        this.act = activity;
    }

    @Override
    public int getCount() {
        return palavras.size();
    }

    @Override
    public Object getItem(int position) {
        return palavras.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int posicao, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = act.getLayoutInflater();
            view = inflater.inflate(R.layout.lista_adaptador_layout, parent, false);

            holder = new ViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }

        holder.nome.setText(palavras.get(posicao));
        Button deletar = view.findViewById(R.id.deletar);
        // Listeners are set again on every bind because a recycled row may still carry the
        // callbacks of the position it showed before.
        deletar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) act).deletarGrupo(posicao);
            }
        });
        Button entrar = view.findViewById(R.id.entrar);
        entrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) act).chamarPalavras(posicao);
            }
        });
        return view;
    }
}
