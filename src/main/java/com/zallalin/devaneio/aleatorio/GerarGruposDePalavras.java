/*
 * Splits the entries loaded by MainActivity's BD2 into random groups of a size the user types, and
 * shows them as text. On each button tap it shuffles the list of entry indexes, then walks that
 * shuffled order once, filling full groups of qnt entries and putting any leftover entries into a
 * final smaller group. Groups are numbered from 0. Nothing is shown when the size field is empty
 * or holds zero or less. The click context must be MainActivity and BD2 must already be loaded,
 * since its itens list is read directly.
 */
package com.zallalin.devaneio.aleatorio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GerarGruposDePalavras extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_gerar_grupos_de_palavras, container, false);

        AdView mAdView = view.findViewById(R.id.adViewGerarGrupoDePalavras);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ImageButton IB = view.findViewById(R.id.gerarGrupoDePalavras);
        IB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Integer> aleatorio = new ArrayList<>();
                MainActivity mainActivity = (MainActivity) view.getContext();
                aleatorio.clear();

                // Shuffling indexes rather than the strings leaves BD2.itens untouched, and since
                // each index appears once, no entry lands in two groups.
                for (int i = 0; i < mainActivity.BD2.itens.size(); i++) aleatorio.add(i);

                Collections.shuffle(aleatorio);
                int qnt = 0;
                int id = 0;
                int index = 0;

                if (getView() != null) {
                    EditText ET = getView().findViewById(R.id.qntNomes);
                    String str = ET.getText().toString();

                    if (!str.equals("")) qnt = Integer.parseInt(str);

                    if (qnt > 0) {
                        StringBuilder texto = new StringBuilder();
                        // Integer division gives the number of full groups: 7 entries with qnt 3
                        // give 2, Grupo 0 and Grupo 1. If qnt exceeds the entry count this is 0
                        // and every entry falls into the leftover group.
                        for (int i = 0; i < aleatorio.size() / qnt; i++) {
                            texto.append("  Grupo " + id + ": ");
                            id++;
                            for (int j = 0; j < qnt; j++) {
                                texto.append(mainActivity.BD2.itens.get(aleatorio.get(index)));
                                index++;
                                if (j != qnt - 1) texto.append(", ");
                            }
                            texto.append("\n");
                        }

                        // Itens restantes formam um último grupo menor
                        if (aleatorio.size() - (aleatorio.size() / qnt) * qnt != 0) {
                            // For the example above the remainder is 7 - 6 = 1, so Grupo 2 holds
                            // one entry and, unlike full groups, ends without a newline.
                            texto.append("  Grupo " + id + ": ");
                            for (int i = 0; i < aleatorio.size() - (aleatorio.size() / qnt) * qnt; i++) {

                                texto.append(mainActivity.BD2.itens.get(aleatorio.get(index)));
                                index++;
                                if (i != (aleatorio.size() - (aleatorio.size() / qnt) * qnt) - 1)
                                    texto.append(", ");
                            }
                        }

                        TextView TV = getView().findViewById(R.id.grupoPalavras);
                        TV.setText(texto.toString());
                        // getDimension returns pixels, hence the px unit for the text size.
                        TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.resposta_grupo_palavras));
                        mainActivity.horario();
                    }
                }
            }
        });
        return view;
    }


}
