/*
 * Robolectric tests of back navigation: back retraces visited tabs and restores the selected tab.
 * Back from the first screen finishes the activity, and recreating the activity keeps both the
 * path and the stored groups and words.
 */
package com.zallalin.devaneio.aleatorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;

import org.junit.Test;

import java.util.Arrays;

public class NavegacaoTest extends Tela {

    /**
     * Reading the tab strip checks that the highlighted tab follows back, not only the fragment.
     */
    private int abaSelecionada() {
        return ((TabLayout) activity.findViewById(R.id.tabs)).getSelectedTabPosition();
    }

    @Test
    public void voltarRefazOCaminhoDasAbas() {
        aba(1);
        aba(3);
        assertTrue(tela() instanceof Senha);
        voltar();
        assertTrue(tela() instanceof Letras);
        assertEquals(1, abaSelecionada());
        voltar();
        assertTrue(tela() instanceof Numeros);
        assertEquals(0, abaSelecionada());
        // Back from Numeros, the first screen, is the step that finishes the activity.
        assertFalse(activity.isFinishing());
        voltar();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void depoisDeVoltarNaMesmaAbaAProximaAbaAbre() {
        aba(2);
        adicionarGrupo("Amigos");
        clicarNaLinha(R.id.lv2, 0, R.id.entrar);
        voltar();
        // Back from inside a group returns to Grupos, and choosing tab 1 afterwards still opens
        // Letras.
        assertTrue(tela() instanceof Grupos);
        aba(1);
        assertTrue(tela() instanceof Letras);
    }

    @Test
    public void recriadaGuardaOCaminhoEAsTabelas() {
        aba(1);
        aba(2);
        grupoComPalavras("A", "sol");
        // Recreating while inside group A keeps its word screen: "lua" added afterwards lists with
        // "sol" before it.
        recriar();
        adicionarPalavras("lua");
        assertEquals(Arrays.asList("lua", "sol"), itens(R.id.lv3));
        voltar();
        // After recreating on the group list, the path still ends with Letras at tab 1.
        recriar();
        assertEquals(Arrays.asList("A"), itens(R.id.lv2));
        voltar();
        assertTrue(tela() instanceof Letras);
        assertEquals(1, abaSelecionada());
    }
}
