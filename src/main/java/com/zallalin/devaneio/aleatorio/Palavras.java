/*
 * Shows the word list: once its layout is inflated, it asks MainActivity.BD2 to reload, and the
 * reload fills the ListView lv3 through the activity. The view's context must be MainActivity for
 * the cast to succeed.
 */
package com.zallalin.devaneio.aleatorio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Palavras extends Fragment {
    public Palavras() {
        //construtor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_palavras, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MainActivity mainActivity = (MainActivity) view.getContext();
        mainActivity.BD2.recuperarTarefas();
    }
}
