/*
 * Renders the second list: each string becomes a row with its name and one delete button, and a
 * tap passes the row position to MainActivity.deletarPalavra. BancoDeDados2 builds it from the
 * same itens list it fills next to ids, so positions line up with the stored rows. Recycled rows
 * reuse the ViewHolder stored in their tag.
 */
package com.zallalin.devaneio.aleatorio;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;

public class ListaPersonalizada2 extends BaseAdapter {
    private ArrayList<String> palavras;
    private final Activity act;

    ListaPersonalizada2(ArrayList<String> lista, Activity activity) {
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
            view = inflater.inflate(R.layout.lista_adaptador_layout2, parent, false);

            holder = new ViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.nome.setText(palavras.get(posicao));

        // Looked up and rebound on each bind, since a recycled row's button would otherwise act on
        // its old position.
        Button deletar = view.findViewById(R.id.deletar2);
        deletar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) act).deletarPalavra(posicao);
            }
        });

        return view;
    }

    public void deletar() {

    }
}
