/*
 * Works the words screen on the third tab through Tela's helpers: each test makes a group with
 * grupoComPalavras, opens a screen by pressing the button with that label, and reads the results
 * from text views. The rodada helper presses the no-repetition draw button repeatedly and gathers
 * the words into a sorted set, so n presses over n words that yield n entries show that no word
 * came up twice. Other tests cover group forming and the toast shown when a group has fewer than
 * two words.
 */
package com.zallalin.devaneio.aleatorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

public class PalavrasTest extends Tela {

    /**
     * Returns only the distinct words; a set smaller than vezes means a repeat, and comparing
     * TreeSets ignores draw order.
     */
    private TreeSet<String> rodada(int vezes) {
        TreeSet<String> vistas = new TreeSet<>();
        for (int i = 0; i < vezes; i++) {
            clicar(R.string.sem_repeticao);
            vistas.add(texto(R.id.GerarPalavras));
        }
        return vistas;
    }

    @Test
    public void sorteiaPalavrasDoGrupo() {
        aba(2);
        grupoComPalavras("A", "sol", "lua", "mar");
        clicar(R.string.sortear_palavra);
        clicar(R.string.sortear);
        // The plain draw must give one of the group's own words and stamp horario with the draw
        // label.
        assertTrue(Arrays.asList("sol", "lua", "mar").contains(texto(R.id.GerarPalavras)));
        assertTrue(texto(R.id.horario).startsWith(activity.getString(R.string.sorteio)));
        assertEquals(new TreeSet<>(Arrays.asList("sol", "lua", "mar")), rodada(3));
    }

    /** Group A with five words, one drawn without repetition, then back on its word list. */
    private void rodadaComecadaNoGrupoA() {
        aba(2);
        grupoComPalavras("A", "a1", "a2", "a3", "a4", "a5");
        clicar(R.string.sortear_palavra);
        rodada(1);
        voltar();
    }

    @Test
    public void rodadaSemRepeticaoRecomecaAoEntrarEmOutroGrupo() {
        rodadaComecadaNoGrupoA();
        // The second back leaves group A for the group list, where B is added and, being first in
        // the list, is entered.
        voltar();
        grupoComPalavras("B", "b1", "b2");
        clicar(R.string.sortear_palavra);
        // Two presses covering both of B's words show that the round begun in A did not carry
        // over.
        assertEquals(new TreeSet<>(Arrays.asList("b1", "b2")), rodada(2));
        // A third press on the old round's positions would reach a position that B lacks.
        assertTrue(Arrays.asList("b1", "b2").containsAll(rodada(1)));
    }

    @Test
    public void rodadaSemRepeticaoRecomecaQuandoAsPalavrasMudam() {
        rodadaComecadaNoGrupoA();
        // The newest word is first, so a1 and a2 are left.
        for (int i = 0; i < 3; i++) clicarNaLinha(R.id.lv3, 0, R.id.deletar2);
        clicar(R.string.sortear_palavra);
        // The old round's positions reach past the two words that are left.
        assertEquals(new TreeSet<>(Arrays.asList("a1", "a2")), rodada(4));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void formaGruposComTodasAsPalavras() {
        aba(2);
        grupoComPalavras("A", "p1", "p2", "p3", "p4", "p5", "p6", "p7");
        clicar(R.string.formar_grupos);
        ImageButton gerar = activity.findViewById(R.id.gerarGrupoDePalavras);
        gerar.performClick();
        // With no count typed, pressing generate leaves the result empty.
        assertEquals("", texto(R.id.grupoPalavras));

        digitar(R.id.qntNomes, "3");
        gerar.performClick();
        String[] linhas = texto(R.id.grupoPalavras).split("\n");
        assertEquals(3, linhas.length);
        TreeSet<String> todas = new TreeSet<>();
        for (int g = 0; g < 3; g++) {
            assertTrue(linhas[g].startsWith("  Grupo " + g + ": "));
            List<String> grupo = Arrays.asList(linhas[g].substring(("  Grupo " + g + ": ").length()).split(", "));
            // Seven words in three groups are expected as 3, 3 and 1: the first groups take three
            // each and the last gets the one left over.
            assertEquals(g < 2 ? 3 : 1, grupo.size());
            todas.addAll(grupo);
        }
        // Seven distinct words across the groups means none were lost or placed twice.
        assertEquals(7, todas.size());
        // Under the xhdpi qualifier, density-dependent dimensions resolve to pixels for that
        // density; the text size must match within half a pixel.
        assertEquals(activity.getResources().getDimension(R.dimen.resposta_grupo_palavras), ((TextView) activity.findViewById(R.id.grupoPalavras)).getTextSize(), 0.5);
        assertTrue(texto(R.id.horario).startsWith(activity.getString(R.string.sorteio)));
    }

    @Test
    public void menosDeDuasPalavrasNaoAbreOSorteio() {
        aba(2);
        grupoComPalavras("A", "sol");
        clicar(R.string.sortear_palavra);
        // With a single word, the draw button shows the insira_palavra toast instead of opening
        // the draw screen.
        assertEquals(activity.getString(R.string.insira_palavra), ShadowToast.getTextOfLatestToast());
        clicar(R.string.formar_grupos);
        // After the group-forming button is also pressed, Palavras is still the open fragment, so
        // neither screen opened.
        assertTrue(tela() instanceof Palavras);
    }
}
