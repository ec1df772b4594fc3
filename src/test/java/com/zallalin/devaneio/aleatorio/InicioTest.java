/*
 * Resolves the package's launch intent, starts the activity it names with Robolectric, and prints
 * a plain-text dump of the first screen: the tab titles, then every text or spinner value found
 * inside the fragment container. Only then does it check that there are four tabs with the
 * expected titles in order, and that the container holds a Numeros fragment.
 */
package com.zallalin.devaneio.aleatorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the manifest's launcher activity, as the README's start command does, and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class InicioTest {

    @Test
    public void abreQuatroAbasComNumeros() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zallalin.devaneio.aleatorio");
        // The class comes from the launch intent's component, so the test starts whichever
        // activity the manifest marks as launcher without naming it; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> classe = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so the tabs and
        // the first fragment exist before any lookup.
        Activity activity = Robolectric.buildActivity(classe, intent).setup().get();

        TabLayout abas = activity.findViewById(R.id.tabs);
        StringBuilder tela = new StringBuilder("Abas:");
        for (int i = 0; i < abas.getTabCount(); i++) tela.append(" [").append(abas.getTabAt(i).getText()).append("]");
        mostrar(activity.findViewById(R.id.NV), tela.append("\nTela:"));
        System.out.println(tela);

        // The assertions follow the println, so the dump is printed even when one of them fails.
        assertEquals(4, abas.getTabCount());
        assertEquals("Números Letras Grupos Senha", abas.getTabAt(0).getText() + " " + abas.getTabAt(1).getText()
                + " " + abas.getTabAt(2).getText() + " " + abas.getTabAt(3).getText());
        assertTrue(((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.NV) instanceof Numeros);
    }

    /**
     * Walks the view tree depth first, adding one line for each TextView or Spinner; other leaf
     * views add nothing, and because Spinner is itself a ViewGroup, testing it first shows its
     * selected item instead of descending into its children.
     */
    private static void mostrar(View v, StringBuilder tela) {
        if (v instanceof TextView) {
            // An empty field is shown by its hint, and a field with neither text nor hint adds no
            // line at all.
            CharSequence mostrado = ((TextView) v).length() > 0 ? ((TextView) v).getText() : ((TextView) v).getHint();
            if (mostrado != null) tela.append("\n  ").append(v.getClass().getSimpleName()).append(": ").append(mostrado);
        } else if (v instanceof Spinner)
            tela.append("\n  Spinner: ").append(((Spinner) v).getSelectedItem());
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) mostrar(((ViewGroup) v).getChildAt(i), tela);
    }
}
