/*
 * Fragment that only inflates the fragment_senha layout, unattached so its container adds it; the
 * empty public constructor lets the framework recreate it.
 */
package com.zallalin.devaneio.aleatorio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Senha extends Fragment {
    public Senha() {
        //construtor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_senha, container, false);
    }
}
