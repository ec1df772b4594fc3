/*
 * Robolectric tests of the letters tab at position 1: a single draw shows one uppercase letter
 * plus the draw time label, and no-repeat draws cover the alphabet.
 */
package com.zallalin.devaneio.aleatorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.TreeSet;

public class LetrasTest extends Tela {

    @Test
    public void sorteiaUmaLetra() {
        aba(1);
        clicar(R.string.sortear);
        assertTrue(texto(R.id.numR).matches("[A-Z]"));
        assertTrue(texto(R.id.horario).startsWith(activity.getString(R.string.sorteio)));
    }

    @Test
    public void semRepeticaoMostraCadaLetraUmaVezPorRodada() {
        aba(1);
        // A set of 26 draws equal to all 26 letters means no letter repeated. The second round
        // shows the pool starts over once exhausted.
        for (int rodada = 0; rodada < 2; rodada++) {
            TreeSet<String> letras = new TreeSet<>();
            for (int i = 0; i < 26; i++) {
                clicar(R.string.sem_repeticao);
                letras.add(texto(R.id.numR));
            }
            assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZ", String.join("", letras));
        }
    }
}
