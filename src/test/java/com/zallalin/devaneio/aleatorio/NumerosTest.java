/*
 * Robolectric tests of the numbers tab, the first screen. They type the limits into num1 and num2,
 * press sortear and read numR, which holds a number, a comma-separated list, an empty string or a
 * warning. Switches for list mode (lista, which adds the qnt field) and no-repeat mode (repetir)
 * are toggled by clicking. The spinner casas picks decimal places: here position 2 gives two
 * decimals and position 0 gives four.
 */
package com.zallalin.devaneio.aleatorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.TreeSet;

public class NumerosTest extends Tela {

    /**
     * Returns numR after the draw, so callers can check a number, a list or a warning text.
     */
    private String sortear(String de, String ate) {
        digitar(R.id.num1, de);
        digitar(R.id.num2, ate);
        clicar(R.string.sortear);
        return texto(R.id.numR);
    }

    private void casas(int posicao) {
        ((Spinner) activity.findViewById(R.id.casas)).setSelection(posicao);
    }

    /**
     * performClick toggles the switch, so a second call undoes the first.
     */
    private void alternar(int idDoSwitch) {
        activity.findViewById(idDoSwitch).performClick();
    }

    @Test
    public void sorteiaInteiroNoIntervalo() {
        int n = Integer.parseInt(sortear("1", "6"));
        assertTrue(n >= 1 && n <= 6);
        assertTrue(texto(R.id.horario).startsWith(activity.getString(R.string.sorteio) + " "));
    }

    @Test
    public void sorteiaDecimaisComAsCasasEscolhidas() {
        casas(2);
        String n = sortear("1.5", "3.25");
        assertTrue(n, n.matches("\\d\\.\\d\\d"));
        assertTrue(n, new BigDecimal(n).compareTo(new BigDecimal("1.5")) >= 0 && new BigDecimal(n).compareTo(new BigDecimal("3.25")) <= 0);

        casas(0);
        assertTrue(sortear("1.5", "3").matches("\\d\\.\\d{4}"));

        casas(1);
        n = sortear("-0.5", "0.5");
        assertTrue(n, new BigDecimal(n).abs().compareTo(new BigDecimal("0.5")) <= 0);
    }

    @Test
    public void listaAcrescentaERetiraAQuantidade() {
        alternar(R.id.lista);
        digitar(R.id.qnt, "5");
        // List items are joined by ", ", so five items split into five parts.
        assertEquals(5, sortear("1", "100").split(", ").length);

        alternar(R.id.lista);
        // Turning list mode off removes the qnt field from the screen.
        assertNull(activity.findViewById(R.id.qnt));
        assertEquals(1, sortear("1", "100").split(", ").length);
    }

    @Test
    public void semRepeticaoDaCadaNumeroUmaVez() {
        alternar(R.id.repetir);
        alternar(R.id.lista);
        digitar(R.id.qnt, "5");
        // Five unique draws from 1 to 5 must be exactly 1 through 5.
        String[] numeros = sortear("1", "5").split(", ");
        Arrays.sort(numeros);
        assertEquals("[1, 2, 3, 4, 5]", Arrays.toString(numeros));

        // After recreation qnt is still present and draws stay unique, so both switches kept their
        // state.
        recriar();
        digitar(R.id.qnt, "20");
        assertEquals(20, new TreeSet<>(Arrays.asList(sortear("1", "20").split(", "))).size());
    }

    @Test
    public void decimalNegativoGuardaOSinalDaFracao() {
        alternar(R.id.repetir);
        alternar(R.id.lista);
        // -1.50 to 0.25 in steps of 0.01 holds 150 + 25 + 1 = 176 values, so 176 unique draws must
        // give every one of them, ending at -1.50 and 0.25.
        digitar(R.id.qnt, "176");
        casas(2);
        TreeSet<BigDecimal> numeros = new TreeSet<>();
        for (String n : sortear("-1.5", "0.25").split(", ")) numeros.add(new BigDecimal(n));
        assertEquals(176, numeros.size());
        assertEquals(new BigDecimal("-1.50"), numeros.first());
        assertEquals(new BigDecimal("0.25"), numeros.last());

        // "-0.25" and "0.25" share their whole part and fraction digits: only the sign tells the pools apart.
        digitar(R.id.qnt, "1");
        sortear("-0.25", "0.3");
        digitar(R.id.qnt, "6");
        // Six unique draws from 0.25 to 0.3 at two decimals are 0.25 through 0.30, none left over
        // from the negative range.
        assertEquals("[0.25, 0.26, 0.27, 0.28, 0.29, 0.30]", new TreeSet<>(Arrays.asList(sortear("0.25", "0.3").split(", "))).toString());
    }

    @Test
    public void entradasInvalidasMostramOAviso() {
        // Empty or malformed limits give an empty result and no draw time.
        assertEquals("", sortear("", "5"));
        assertEquals("", sortear("-.5", "1"));
        assertEquals("", texto(R.id.horario));
        // Equal limits and a lower limit above the upper one both give intervalo_invalido.
        assertEquals(activity.getString(R.string.intervalo_invalido), sortear("5", "5"));
        assertEquals(activity.getString(R.string.intervalo_invalido), sortear("0.9", "0.1"));
        assertEquals(activity.getString(R.string.numero_grande_demais), sortear("1", "1234567890"));

        alternar(R.id.lista);
        // In list mode a quantity of 10001 gives limite_lista.
        digitar(R.id.qnt, "10001");
        assertEquals(activity.getString(R.string.limite_lista), sortear("1", "5"));

        // With repetir toggled, these cases give, in order: limite_repeticao3 for 1001 items from
        // 1 to 5000, limite_repeticao1 for the range 1 to 20001, and limite_repeticao2 for 1 to 2
        // at spinner position 3 and for 1.5 to 2 at position 0.
        alternar(R.id.repetir);
        digitar(R.id.qnt, "1001");
        assertEquals(activity.getString(R.string.limite_repeticao3), sortear("1", "5000"));
        digitar(R.id.qnt, "1");
        assertEquals(activity.getString(R.string.limite_repeticao1), sortear("1", "20001"));
        casas(3);
        assertEquals(activity.getString(R.string.limite_repeticao2), sortear("1", "2"));
        casas(0);
        assertEquals(activity.getString(R.string.limite_repeticao2), sortear("1.5", "2"));
    }
}
