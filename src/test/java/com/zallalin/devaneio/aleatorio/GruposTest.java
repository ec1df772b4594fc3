/*
 * Robolectric tests of the groups tab at position 2, driven through Tela's helpers. They cover
 * adding, entering and deleting groups and adding or deleting a group's words. They also check
 * that empty names are refused with a toast and that each group keeps its own words. After each
 * click the main looper is idled, so every assertion sees the screen the click produced.
 */
package com.zallalin.devaneio.aleatorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class GruposTest extends Tela {

    @Test
    public void adicionaApagaEEntraEmGrupos() {
        aba(2);
        // Opening the tab with no groups shows this toast at once.
        assertEquals(activity.getString(R.string.insira_pelo_menos_um_grupo), ShadowToast.getTextOfLatestToast());
        adicionarGrupo("Amigos");
        adicionarGrupo("Família");
        // The newest group is listed first: "Família" was added after "Amigos", so it is row 0.
        assertEquals(Arrays.asList("Família", "Amigos"), itens(R.id.lv2));
        // The name field is emptied after a successful add.
        assertEquals("", texto(R.id.nomeGrupo));

        // Row 1 is "Amigos"; entering it replaces the screen with Palavras, and voltar returns to
        // the list.
        clicarNaLinha(R.id.lv2, 1, R.id.entrar);
        assertTrue(tela() instanceof Palavras);
        voltar();
        clicarNaLinha(R.id.lv2, 0, R.id.deletar);
        assertEquals(Arrays.asList("Amigos"), itens(R.id.lv2));
    }

    @Test
    public void apagarGrupoApagaATabelaDePalavras() {
        aba(2);
        grupoComPalavras("Amigos", "sol");
        // The name is read while the group is still row 0. The same string is used as the database
        // file name for getDatabasePath and as the table name searched in sqlite_master.
        String tabela = "Palavras2" + activity.BD.getId(0);
        voltar();
        clicarNaLinha(R.id.lv2, 0, R.id.deletar);

        SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath(tabela).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // moveToFirst is false when the query has no row, so the table is gone after the delete.
        assertFalse(db.rawQuery("SELECT name FROM sqlite_master WHERE name = ?", new String[]{tabela}).moveToFirst());
        db.close();
    }

    @Test
    public void adicionaEApagaPalavrasDoGrupo() {
        aba(2);
        grupoComPalavras("Amigos", "sol", "lua");
        // Words are also listed newest first: "lua" follows "sol".
        assertEquals(Arrays.asList("lua", "sol"), itens(R.id.lv3));
        assertEquals("", texto(R.id.Palavra));

        clicarNaLinha(R.id.lv3, 0, R.id.deletar2);
        assertEquals(Arrays.asList("sol"), itens(R.id.lv3));
    }

    @Test
    public void nomesVaziosNaoSaoAdicionados() {
        aba(2);
        adicionarGrupo("");
        assertEquals(activity.getString(R.string.insira_grupo), ShadowToast.getTextOfLatestToast());
        assertEquals(0, itens(R.id.lv2).size());

        // An empty word gives the digite_palavra toast and adds no row.
        grupoComPalavras("Amigos", "");
        assertEquals(activity.getString(R.string.digite_palavra), ShadowToast.getTextOfLatestToast());
        assertEquals(0, itens(R.id.lv3).size());
    }

    @Test
    public void cadaGrupoGuardaSuasPalavras() {
        aba(2);
        adicionarGrupo("A");
        adicionarGrupo("B");
        // With A added first and B second, B is row 0 and A is row 1, so A gets the words.
        clicarNaLinha(R.id.lv2, 1, R.id.entrar);
        adicionarPalavras("sol", "lua");
        voltar();
        clicarNaLinha(R.id.lv2, 0, R.id.entrar);
        // B, at row 0, shows none of A's words; entering A again shows both.
        assertEquals(0, itens(R.id.lv3).size());
        voltar();
        clicarNaLinha(R.id.lv2, 1, R.id.entrar);
        assertEquals(Arrays.asList("lua", "sol"), itens(R.id.lv3));
    }
}
