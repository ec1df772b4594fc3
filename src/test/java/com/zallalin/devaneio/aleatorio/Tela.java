package com.zallalin.devaneio.aleatorio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** Starts MainActivity and works its screens as a user does: tabs, typing, buttons and back. */
@RunWith(RobolectricTestRunner.class)
public abstract class Tela {
    ActivityController<MainActivity> controle;
    MainActivity activity;

    @Before
    public void iniciar() {
        controle = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controle.get();
    }

    /** Recreates the activity from its saved state, as after a configuration change. */
    void recriar() {
        activity = controle.recreate().get();
        esperar();
    }

    void aba(int posicao) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(posicao).select();
        esperar();
    }

    void voltar() {
        activity.onBackPressed();
        esperar();
    }

    void digitar(int id, String texto) {
        ((EditText) activity.findViewById(id)).setText(texto);
    }

    String texto(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    void adicionarGrupo(String nome) {
        digitar(R.id.nomeGrupo, nome);
        clicar(R.string.adicionar);
    }

    void adicionarPalavras(String... palavras) {
        for (String palavra : palavras) {
            digitar(R.id.Palavra, palavra);
            clicar(R.string.adicionar);
        }
    }

    /** Adds a group, enters it (it is first in the list) and adds the words to it. */
    void grupoComPalavras(String nome, String... palavras) {
        adicionarGrupo(nome);
        clicarNaLinha(R.id.lv2, 0, R.id.entrar);
        adicionarPalavras(palavras);
    }

    Fragment tela() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.NV);
    }

    /** Presses the button of the open screen whose text is the string resource. */
    void clicar(int textoDoBotao) {
        String rotulo = activity.getString(textoDoBotao);
        ArrayList<View> achados = new ArrayList<>();
        activity.findViewById(R.id.NV).findViewsWithText(achados, rotulo, View.FIND_VIEWS_WITH_TEXT);
        for (View v : achados)
            if (((TextView) v).getText().toString().equals(rotulo)) {
                v.performClick();
                esperar();
                return;
            }
        throw new AssertionError("no button " + rotulo);
    }

    /** Presses the button id of the list's row at posicao, as bound by the list's adapter. */
    void clicarNaLinha(int lista, int posicao, int botao) {
        ListView lv = activity.findViewById(lista);
        lv.getAdapter().getView(posicao, null, lv).findViewById(botao).performClick();
        esperar();
    }

    ArrayList<Object> itens(int lista) {
        ListView lv = activity.findViewById(lista);
        ArrayList<Object> itens = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) itens.add(lv.getAdapter().getItem(i));
        return itens;
    }

    void esperar() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
