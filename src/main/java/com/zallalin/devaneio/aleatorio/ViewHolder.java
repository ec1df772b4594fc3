/*
 * Caches a row's nome TextView so recycled list rows skip repeated lookups.
 */
package com.zallalin.devaneio.aleatorio;

import android.view.View;
import android.widget.TextView;

public class ViewHolder {
    final TextView nome;

    public ViewHolder(View view) {
        nome = view.findViewById(R.id.nome);
    }

}
