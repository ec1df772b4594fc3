/*
 * Robolectric tests of the password tab at position 3. They tick character-set boxes, type a
 * length into qntSenha, press gerar and read senha_result. They check lengths and allowed
 * characters, the scroll view's placement for long passwords, and that nothing is produced without
 * a length or a set.
 */
package com.zallalin.devaneio.aleatorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.RelativeLayout;

import org.junit.Test;

public class SenhaTest extends Tela {

    private String gerar(String tamanho, int... caixas) {
        aba(3);
        // setChecked only ticks boxes, so a box ticked by an earlier call stays ticked.
        for (int caixa : caixas) ((CheckBox) activity.findViewById(caixa)).setChecked(true);
        digitar(R.id.qntSenha, tamanho);
        clicar(R.string.gerar);
        return texto(R.id.senha_result);
    }

    @Test
    public void geraSenhaDeDigitos() {
        assertTrue(gerar("12", R.id.numeros).matches("[0-9]{12}"));
        assertTrue(texto(R.id.horario).startsWith(activity.getString(R.string.sorteio)));
    }

    @Test
    public void usaSoOsConjuntosMarcadosEAbreEspacoParaSenhaLonga() {
        String senha = gerar("300", R.id.letras_maiusclas, R.id.simbolos);
        assertEquals(300, senha.length());
        // The ranges !-/, :-@, [-` and {-~ are the ASCII punctuation blocks, so only uppercase
        // letters and symbols may appear.
        assertTrue(senha.matches("[A-Z!-/:-@\\[-`{-~]+"));
        // Both ticked sets appear within the 300 characters.
        assertTrue(senha.matches(".*[A-Z].*") && senha.matches(".*[^A-Z].*"));

        // The scroll view sits below simbolos and above horario, so a long password scrolls
        // between them.
        int[] regras = ((RelativeLayout.LayoutParams) activity.findViewById(R.id.sv_senha).getLayoutParams()).getRules();
        assertEquals(R.id.simbolos, regras[RelativeLayout.BELOW]);
        assertEquals(R.id.horario, regras[RelativeLayout.ABOVE]);
    }

    @Test
    public void semTamanhoOuSemConjuntoNaoGeraNada() {
        // No length, or no ticked set, yields an empty password and no draw time.
        assertEquals("", gerar("", R.id.numeros));
        ((CheckBox) activity.findViewById(R.id.numeros)).setChecked(false);
        assertEquals("", gerar("8"));
        assertEquals("", texto(R.id.horario));
    }
}
