/*
 * Runs a portrait screen whose tabs swap four screens in one container. Each new screen is pushed
 * on the fragment back stack, and its tab position goes into a parallel list, so Back can pop the
 * screen and reselect the matching tab. The public methods that take a View draw random results
 * and show them: integers or decimals in a typed range, letters, words from a stored list, and
 * passwords from chosen character groups. No-repeat modes shuffle a pool once and step through it
 * with a counter kept in fields between clicks, reshuffling when the pool runs out or the inputs
 * change. After each draw, horario writes the current date and time. The word methods use BD2, so
 * chamarPalavras or restored state must set it first.
 */
package com.zallalin.devaneio.aleatorio;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

    public BancoDeDados BD;
    public BancoDeDados2 BD2;
    /**
     * Initial value of the remembered bounds below. Accepted inputs have at most nine integer
     * digits, so no parsed whole part ever equals it.
     */
    private long limite = 1000000000;
    /**
     * One tab position per back stack entry, in the same order. onBackPressed reads the
     * second-to-last entry as the screen that Back reveals.
     */
    List<Integer> indices = new ArrayList<Integer>();
    boolean onBack = false;
    int cont = 0;
    /**
     * primeiravez true means the next no-repeat number draw rebuilds and reshuffles numeros2.
     * Virgula records whether the last gerarNum run took the decimal path.
     */
    boolean primeiravez = true, Virgula = false;
    /**
     * Shuffled pool for no-repeat number draws; cont is the index of the next value to hand out.
     */
    List<Long> numeros2 = new ArrayList<>();
    /**
     * Bounds of the previous number draw, compared on each call to decide whether the pool must be
     * rebuilt.
     */
    long gInteiroDe=limite,gInteiroAte=limite,gFlutDe=limite,gFlutAte=limite;
    int gCasas=9;
    /**
     * contGPS indexes GerarP, a shuffled list of word positions; primeiraVezGPS true means the
     * next call reshuffles.
     */
    private int contGPS = 0;
    private Boolean primeiraVezGPS=true;
    List<Integer> GerarP = new ArrayList<>();
    /**
     * Same scheme for letters: letras holds the shuffled character codes and contLetras counts
     * those already shown.
     */
    Boolean letrasSemPrimeiraVez=true;
    int contLetras=0;
    List<Integer>letras;


    @Override
    public void onBackPressed() {

        TabLayout tabLayout = findViewById(R.id.tabs);
        FragmentManager fM = getSupportFragmentManager();

        // The first entry is the initial screen added in onCreate, so with only that entry left,
        // Back closes the activity.
        if(fM.getBackStackEntryCount() > 1){
            fM.popBackStack();

            // Set before tab.select() so that onTabSelected treats the selection as navigation and
            // does not push a new transaction. The next onTabSelected call clears it, or
            // onTabReselected when the tab is already selected.
            onBack=true;
            // The last index belongs to the entry just popped, so size - 2 is the revealed screen.
            // For example, [0, 2, 1] selects tab 2 and leaves [0, 2].
            TabLayout.Tab tab = tabLayout.getTabAt(indices.get(indices.size() - 2));
            indices.remove(indices.size()-1);
            if (tab != null)
                tab.select();
        }
        else
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // The screen stays portrait, so rotation never recreates the activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        final FragmentManager fM = getSupportFragmentManager();

        // Only a fresh start adds the first screen. On recreation the fragment manager restores
        // its own back stack, and indices comes from the bundle.
        if (savedInstanceState == null) {
            Fragment frag = new Numeros(); //inicia o fragment numeros
            FragmentTransaction ft = fM.beginTransaction();
            ft.add(R.id.NV, frag, "frag1");
            ft.addToBackStack(null);
            ft.commit();
            // Matches the single back stack entry just added.
            indices.add(0);
        } else {
            // The restored back stack keeps its tab positions, and its screens find their tables.
            indices = savedInstanceState.getIntegerArrayList("indices");
            BD = new BancoDeDados(this, "Grupos", 20);
            if (savedInstanceState.getString("palavras") != null)
                BD2 = new BancoDeDados2(this, savedInstanceState.getString("palavras"), 8);
        }

        TabLayout tabLayout = findViewById(R.id.tabs);

        // Each tab either finishes a Back navigation or puts its screen in the container, pushes
        // it on the back stack and records its position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {

                    if(onBack)
                        onBack=false;
                    else {
                        // findFragmentByTag returns an instance still held by the back stack when
                        // one exists, so the existing screen is reused instead of building a
                        // second one.
                        Fragment frag = fM.findFragmentByTag("frag1"); //inicia o fragment numeros
                        if (frag == null) {
                            frag = new Numeros();
                        }
                        FragmentTransaction ft = fM.beginTransaction();
                        ft.replace(R.id.NV, frag, "frag1");
                        ft.addToBackStack(null);
                        ft.commit();
                        indices.add(0);
                    }

                } else if (tab.getPosition() == 1) {

                    if(onBack)
                        onBack=false;
                    else {
                        Fragment frag;
                        FragmentTransaction ft = fM.beginTransaction();
                        frag = fM.findFragmentByTag("frag2");

                        if (frag == null) {
                            frag = new Letras();
                        }

                        ft.replace(R.id.NV, frag, "frag2");
                        ft.addToBackStack(null);
                        ft.commit();
                        indices.add(1);
                    }
                } else if (tab.getPosition() == 2) {

                    if(onBack)
                        onBack=false;
                    else{
                        FragmentTransaction ft = fM.beginTransaction();
                        Fragment frag = fM.findFragmentByTag("frag3");
                        if (frag == null) {
                            frag = new Grupos();
                        }

                        ft.replace(R.id.NV, frag, "frag3");
                        ft.addToBackStack(null);
                        ft.commit();
                        indices.add(2);
                    }

                    // Outside the onBack check, so BD is rebuilt on every selection of this tab,
                    // including selections made by Back. Exceptions are only printed.
                    try {
                        BD = new BancoDeDados(MainActivity.this, "Grupos", 20);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }




                } else if (tab.getPosition() == 3){

                    if(onBack)
                        onBack=false;
                    else {

                        FragmentTransaction ft = fM.beginTransaction();
                        Fragment frag = fM.findFragmentByTag("frag4");

                        if (frag == null) {
                            frag = new Senha();
                        }

                        ft.replace(R.id.NV, frag, "frag4");
                        ft.addToBackStack(null);
                        ft.commit();
                        indices.add(3);
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {




            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Back to a screen of the selected tab: no onTabSelected call follows to clear it.
                onBack=false;






            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast holds because the field starts as an ArrayList and the restored list comes from
        // getIntegerArrayList.
        outState.putIntegerArrayList("indices", (ArrayList<Integer>) indices);
        // Stores the name used to reopen BD2 in onCreate, so the word screens have their table
        // after recreation.
        if (BD2 != null)
            outState.putString("palavras", BD2.NomeBD);
    }

    //recebe os dois valores digitados e as posições das vírgulas;
    //avisa quando a parte inteira de algum deles é grande demais
    private boolean InputValido(String flut1, String flut2,int vPosicao1,int vPosicao2) {

        // tam is compared with Max. With a point, tam is the number of integer characters plus
        // one, against 11. Without a point, tam is the full length, against 10. Either way, at
        // most nine integer digits pass, plus one for a minus sign.
        int Max1=11,Max2=11;
        int tam1, tam2;


        // Rejects empty input and a leading point, also after a minus sign. This also keeps the
        // substring(0, 1) calls below from failing on an empty string.
        if(flut1.equals("") || flut2.equals("") || flut1.substring(0, 1).equals(".") || flut2.substring(0, 1).equals(".") || flut1.startsWith("-.") || flut2.startsWith("-."))
            return false;

        // A lone "-" (length 1) is rejected.
        if(flut1.substring(0,1).equals("-") && flut1.length() <= 2) {
            if(flut1.length() != 2)
                return false;
            else if(flut1.substring(1,2).equals("."))
                return false;
        }


        if(flut2.substring(0,1).equals("-") && flut2.length() <= 2) {
            if(flut2.length() != 2)
                return false;
            else if(flut2.substring(1,2).equals("."))
                return false;
        }

        if(vPosicao1 != 0) {
            // procurarVirgula returns 0 when there is no point. A point at index 0 is already
            // rejected above, so 0 here can only mean "no point". "1234567890.5" gives tam1 = 11
            // and is refused.
            tam1 = vPosicao1 + 1;
            Max1 = 11;
        }
        else {
            tam1 = flut1.length();
            Max1 = 10;
        }

        if(flut1.substring(0, 1).equals("-"))
            Max1++;

        if (vPosicao2 != 0)
            tam2 = vPosicao2 + 1;

        else {
            tam2 = flut2.length();
            Max2 = 10;
        }

        if(flut2.substring(0, 1).equals("-"))
            Max2++;

        // The size warning is written into the number result view, so it replaces the previous
        // result.
        if(tam1 >= Max1 || tam2 >= Max2) {
            TextView textView = findViewById(R.id.numR);
            textView.setTextSize(35);
            textView.setText(R.string.numero_grande_demais);
            return false;
        }

        return true;
    }

    //Procura o indice da vírgula e o retorna
    private int procurarVirgula(String flut) {

        // Returns the first point only, so any later point stays in the fraction text and reaches
        // Long.parseLong.
        for(int i=0;i<flut.length();i++) {
            String letra = flut.substring(i, i+1);
            if (letra.equals("."))
                return i;
        }

        return 0;
    }

    public void FragmentPalavras(View v) {

        FragmentManager fM = getSupportFragmentManager();
        Fragment frag;
        // The word screen opens only when there are at least two words; otherwise a toast asks for
        // more.
        if(BD2.ItensSize > 1) {
            frag = fM.findFragmentByTag("GerarPalavras");

            if(frag == null) {
                frag = new GerarPalavras();
            }
            FragmentTransaction ft = fM.beginTransaction();
            ft.replace(R.id.NV, frag, "GerarPalavras");
            ft.addToBackStack(null);
            ft.commit();
            // Recorded as tab 2, since this screen is reached from within that tab, and Back then
            // reselects it.
            indices.add(2);
        }
        else {
            Toast toast = Toast.makeText(this, getString(R.string.insira_palavra), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public void fragmentGerarGruposDePalavras(View v){

        FragmentManager fM = getSupportFragmentManager();
        Fragment frag;
        // Same two-word rule and tab bookkeeping as FragmentPalavras.
        if(BD2.ItensSize > 1) {
            frag = fM.findFragmentByTag("GerarGrupoDePalavras");

            if(frag == null) {
                frag = new GerarGruposDePalavras();
            }
            FragmentTransaction ft = fM.beginTransaction();
            ft.replace(R.id.NV, frag, "GerarGrupoDePalavras");
            ft.addToBackStack(null);
            ft.commit();
            indices.add(2);
        }
        else {
            Toast toast = Toast.makeText(this, getString(R.string.insira_palavra), Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    //Função para gerar palavras
    public void gerarPalavra(View v) {

        Random random = new Random();
        // nextInt(ItensSize) gives a position from 0 to ItensSize - 1, with repeats allowed
        // between calls.
        String nome = BD2.itens.get(random.nextInt(BD2.ItensSize));
        TextView textView = findViewById(R.id.GerarPalavras);
        textView.setTextSize(50);
        textView.setText(nome);
        horario();
    }

    public void gerarPalavraSemRepeticao(View v) {

        // Builds positions 0 to ItensSize - 1 and shuffles them, so each word appears once per
        // round.
        if (primeiraVezGPS) {
            GerarP.clear();

            for (int i=0;i<BD2.ItensSize;i++)
                GerarP.add(i);

            Collections.shuffle(GerarP);
            contGPS = 0;
            primeiraVezGPS=false;
        }

        String nome = BD2.itens.get(GerarP.get(contGPS));
        contGPS++;
        TextView textView = findViewById(R.id.GerarPalavras);
        textView.setTextSize(50);
        textView.setText(nome);
        horario();

        // When the last position has been shown, the next call starts a new shuffled round. With
        // three words, calls 1 to 3 show all of them and call 4 reshuffles.
        if(contGPS == GerarP.size())
            primeiraVezGPS=true;

    }

    public void gerarNum(View v) {

        EditText num1 = findViewById(R.id.num1);
        EditText num2 = findViewById(R.id.num2);
        TextView numR = findViewById(R.id.numR);

        String flut1 = num1.getText().toString(), flut2 = num2.getText().toString();
        int letraVPosicao_1, letraVPosicao_2;

        letraVPosicao_1 = procurarVirgula(flut1);
        letraVPosicao_2 = procurarVirgula(flut2);


        if (!(InputValido(flut1, flut2,letraVPosicao_1,letraVPosicao_2)))
            return;

        numR.setText("");
        Spinner spinner = findViewById(R.id.casas);
        boolean casasEscolhidas=true;
        // The spinner position is used as the decimal place count. Position 0 means none was
        // chosen: 4 places are used for scaling, but the integer path stays possible.
        int casas = spinner.getSelectedItemPosition();

        if (casas == 0) {
            casas = 4;
            casasEscolhidas=false;
        }
        // Rough width of the displayed number, used only to choose between the two text sizes
        // below.
        int aux;
        if (flut1.length() > flut2.length())
            if (letraVPosicao_1 != 0)
                aux = (flut1.length() + casas);

            else
                aux = flut1.length();

        else if (letraVPosicao_2 != 0)
            aux = (flut2.length() + casas);

        else
            aux = flut2.length();


        if (aux > 5)
            numR.setTextSize(55);
        else
            numR.setTextSize(70);

        long inteiroDe, flutDe, inteiroAte, flutAte;
        int qnt;
        boolean valido;

        if(letraVPosicao_1 != 0) {

            // The whole part keeps its sign: "-1.5" parses to -1.
            inteiroDe = Long.parseLong(flut1.substring(0, letraVPosicao_1));

            // A trailing point, as in "3.", leaves a zero fraction.
            if(letraVPosicao_1+1 != flut1.length()) {

                // A short fraction is scaled up to casas digits, so "2.5" with casas = 2 gives 5 ×
                // 10 = 50. A longer one is cut to its first casas digits, so "2.567" gives 56.
                if (flut1.length() - letraVPosicao_1 - 1 < casas)
                    flutDe = (long) (Long.parseLong(flut1.substring(letraVPosicao_1 + 1, flut1.length())) * Math.pow(10, casas - (flut1.length() - letraVPosicao_1 - 1)));

                else
                    flutDe = Long.parseLong(flut1.substring(letraVPosicao_1 + 1, letraVPosicao_1 + 1 + casas));
            }
            else
                flutDe=0;
        } else {
            flutDe = 0;
            inteiroDe = Long.parseLong(flut1);
        }

        if (letraVPosicao_2 != 0) {

            inteiroAte = Long.parseLong(flut2.substring(0, letraVPosicao_2));

            if(letraVPosicao_2+1 != flut2.length()) {
                if (flut2.length() - letraVPosicao_2 - 1 < casas)
                    flutAte = (long) (Long.parseLong(flut2.substring(letraVPosicao_2 + 1, flut2.length())) * Math.pow(10, casas - (flut2.length() - letraVPosicao_2 - 1)));

                else
                    flutAte = Long.parseLong(flut2.substring(letraVPosicao_2 + 1, letraVPosicao_2 + 1 + casas));
            }
            else
                flutAte = 0;
        } else {
            inteiroAte = Long.parseLong(flut2);
            flutAte = 0;
        }

        // A negative bound takes its fraction negative too: "-1.5" with casas = 2 gives -1 and -50.
        if (flut1.startsWith("-"))
            flutDe = -flutDe;
        if (flut2.startsWith("-"))
            flutAte = -flutAte;

        EditText quantidade = findViewById(R.id.qnt);
        boolean InteiroValido = true;

        if(quantidade != null) {

            // More than five characters or a value above 10000 marks the count as too large. An
            // empty field, or a layout without the field, means one result.
            if(quantidade.getText().toString().length() > 5) {
                InteiroValido=false;
                qnt=1;
            }else if (quantidade.getText().toString().equals(""))
                qnt=1;

            else {
                qnt = Integer.parseInt(quantidade.getText().toString());
                if (qnt > 10000) {
                    InteiroValido = false;
                }
            }
        }
        else
            qnt = 1;

        // Holds the no-repeat switch (repetir); the range check below runs only when this screen
        // is found.
        Numeros numeros = (Numeros) getSupportFragmentManager().findFragmentByTag("frag1");
        // Equal whole parts are compared by their fractions, so 0.1 to 0.9 is a range.
        boolean intervaloInvalido = inteiroDe > inteiroAte || inteiroDe == inteiroAte && flutDe >= flutAte;
        // A chosen place count, or a point in either input, takes the decimal branch below.
        boolean decimal = casasEscolhidas || letraVPosicao_1 != 0 || letraVPosicao_2 != 0;
        // valido fica false quando o intervalo ou os limites da repetição são inválidos
        valido=true;

        if(numeros != null)
            if(intervaloInvalido)
                valido=false;

        if(valido) {
            // In no-repeat mode every value is materialized in a list, so the range is kept within
            // ±20000. It also allows at most 2 decimal places when a place count was chosen or an
            // input has a point, or at most 1000 results otherwise.
            if ((numeros != null && numeros.repetir) && (inteiroDe < -20000 || inteiroAte > 20000 || (decimal ? casas > 2 : qnt > 1000)))
                valido=false;
        }
        // Messages are chosen in this order: bad range, whole parts beyond ±20000, too many
        // decimal places, then too many results.
        if(!valido) {

            if(intervaloInvalido) {
                numR.setTextSize(25);
                numR.setText(R.string.intervalo_invalido);
                return;
            }
            else if(inteiroDe < -20000 || inteiroAte > 20000) {
                numR.setTextSize(25);
                numR.setText(R.string.limite_repeticao1);
                return;
            }

            else if (decimal && casas > 2) {
                numR.setTextSize(25);
                numR.setText(R.string.limite_repeticao2);
                return;
            }
            else if(qnt > 1000 || !InteiroValido) {
                numR.setTextSize(25);
                numR.setText(R.string.limite_repeticao3);
                return;
            }

        }
        else if(!InteiroValido) {
            numR.setTextSize(25);
            numR.setText(R.string.limite_lista);
            return;
        }


        // A single result is centred; several results fill the area between the list control and
        // the timestamp, with smaller text on screens smaller than large.
        if(qnt == 1) {
            ScrollView sv = findViewById(R.id.SV);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            sv.setLayoutParams(lp);
        }
        else {

            ScrollView sv = findViewById(R.id.SV);

            int ScreenSize = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);


            if (ScreenSize == Configuration.SCREENLAYOUT_SIZE_LARGE)
                numR.setTextSize(25);

            else
                numR.setTextSize(19);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.BELOW, R.id.lista);
            lp.addRule(RelativeLayout.ABOVE, R.id.horario);
            lp.setMargins(getResources().getDimensionPixelSize(R.dimen.margin_start), 2, getResources().getDimensionPixelSize(R.dimen.margin_end), 0);

            sv.setLayoutParams(lp);

        }


        // Integer path: no point typed and no place count chosen.
        if(letraVPosicao_1 == 0 && letraVPosicao_2 == 0 && !casasEscolhidas) {
            final StringBuilder numeros2beta = new StringBuilder();
            // The pool is rebuilt if the previous draw used the decimal path or either bound
            // changed.
            if (Virgula || inteiroDe != gInteiroDe || inteiroAte != gInteiroAte)
                primeiravez = true;
            gInteiroDe = inteiroDe;
            gInteiroAte = inteiroAte;
            Virgula = false;


            for (int i = 0; i < qnt; i++) {

                long numero = 0;

                if(numeros != null && numeros.repetir) {

                    if (primeiravez) {
                        this.numeros2.clear();
                        // One entry per integer in the closed range, so 1 to 3 gives three values.
                        for(long contagem = inteiroDe;contagem<inteiroAte +1;contagem++)
                            this.numeros2.add(contagem);

                        Collections.shuffle(numeros2);
                        cont = 0;
                        primeiravez = false;
                    }
                    numero = numeros2.get(cont);
                    cont++;
                    // Equivalent to cont reaching the pool size. If qnt is larger than the pool,
                    // the pool is reshuffled in the middle of the loop and values repeat within
                    // one call: 1 to 3 with qnt = 5 shows all three, then two more from a fresh
                    // shuffle.
                    if(inteiroDe + cont == inteiroAte +1)
                        primeiravez=true;
                }
                else {

                    Random random = new Random();

                    // The first value is kept only when it is zero; otherwise a second value is
                    // drawn. Negatives are flipped before the remainder.
                    long sorteado = random.nextLong();
                    if(sorteado != 0)
                        sorteado = random.nextLong();

                    if(sorteado < 0)
                        sorteado *= -1;

                    // The remainder falls within [0, range size), and adding the lower bound
                    // shifts it into the range: 1 to 6 with sorteado = 17 gives 17 % 6 + 1 = 6.
                    numero = sorteado % (inteiroAte - inteiroDe + 1) + inteiroDe;

                    // The cast requires numR to sit directly in a LinearLayout.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) numR.getLayoutParams();
                    params.gravity = Gravity.CENTER;
                    numR.setLayoutParams(params);
                }

                if (i == 0)
                    numeros2beta.append(String.valueOf(numero));

                else {
                    numeros2beta.append(", ");
                    numeros2beta.append(String.valueOf(numero));
                }
            }

            numR.setText(numeros2beta.toString());
            horario();

        } else {

            StringBuilder numeros3 = new StringBuilder();


            // Decimal path. The pool is rebuilt if the previous draw was an integer draw, or if
            // any bound or the place count changed.
            if(numeros != null && numeros.repetir)
                if(!Virgula || inteiroDe != gInteiroDe || inteiroAte != gInteiroAte || flutDe != gFlutDe || flutAte != gFlutAte || casas != gCasas)
                    primeiravez = true;


            gInteiroDe = inteiroDe;
            gInteiroAte = inteiroAte;
            gFlutAte = flutAte;
            gFlutDe = flutDe;
            gCasas = casas;

            // trabalha com os valores multiplicados por 10^casas
            long a1 = (long) (inteiroDe * Math.pow(10, casas)), b1 = (long) (inteiroAte * Math.pow(10, casas));
            // c and d are the bounds as scaled integers. "1.5" to "2" with casas = 2 gives c = 150
            // and d = 200; "-1.5" gives -100 + (-50) = -150.
            long c = a1 + flutDe;
            long d = b1 + flutAte;
            Virgula = true;

            for (int i = 0; i < qnt; i++) {



                long numero = 0;
                if(numeros != null && numeros.repetir) {

                    if(primeiravez) {

                        this.numeros2.clear();
                        // Every scaled value from c to d, so 1.50 to 2.00 gives 51 entries. The
                        // ±20000 and two-place limits keep this to about four million entries at
                        // most.
                        for(long contagem = c;contagem<d+1;contagem++)
                            this.numeros2.add(contagem);
                        Collections.shuffle(numeros2);
                        cont = 0;
                        primeiravez = false;
                    }

                    numero = numeros2.get(cont);

                    cont++;
                    // As in the integer path, a qnt larger than the pool triggers a reshuffle in
                    // the middle of the loop.
                    if(cont == numeros2.size())
                        primeiravez = true;
                }
                else {

                    Random random = new Random();

                    // The remainder lies strictly between -(d - c + 1) and d - c + 1. Flipping the
                    // sign and adding c gives a value from c to d.
                    numero = random.nextLong() % (d - c + 1);

                    if (numero < 0)
                        numero *= (-1);

                    numero += c;
                }

                // completa com zeros e insere o ponto decimal
                StringBuilder pro = new StringBuilder();
                if (numero < 0)
                    pro.append(numero*(-1));
                else
                    pro.append(numero);

                // Reversing lets zeros be appended at the front, padding to at least casas + 1
                // digits so there is always a digit before the point. 5 with casas = 2 becomes
                // "005", shown as 0.05.
                pro.reverse();

                while (pro.length() <= casas)
                    pro.append("0");

                // The sign is added after padding, so -5 becomes "-005" and then "-0.05".
                if (numero < 0)
                    pro.append("-");

                pro.reverse();


                if (i == 0) {

                    // The last casas characters are the fraction and the rest is the whole part
                    // with its sign.
                    numeros3.append(pro.substring(0, pro.length() - casas));
                    numeros3.append(".");
                    numeros3.append(pro.substring(pro.length() - casas, pro.length()));
                }


                else {

                    numeros3.append(", ");
                    numeros3.append(pro.substring(0, pro.length() - casas));
                    numeros3.append(".");
                    numeros3.append(pro.substring(pro.length() - casas, pro.length()));
                }

                // Rewritten after every value; the text after the loop holds the whole list.
                numR.setText(numeros3.toString());

            }
            horario();
        }
    }

    // Função pra gerar letras
    public void gerarLetra(View v) {

        Random random = new Random();
        TextView letra = findViewById(R.id.numR);
        // nextInt(26) gives 0 to 25, so codes 65 to 90 give 'A' to 'Z' with repeats allowed.
        char caracter = (char) (random.nextInt(26) + 64 + 1);
        letra.setText(Character.toString(caracter));
        horario();

    }

    public void gerarLetraSemRepeticao(View v){

        TextView letra = findViewById(R.id.numR);

        // The reset happens at the start of the call after the 26th letter, so the full alphabet
        // is shown before a new shuffle.
        if(contLetras == 26) {
            contLetras = 0;
            letrasSemPrimeiraVez = true;
        }
        if (letrasSemPrimeiraVez) {
           letras = new ArrayList<Integer>();

            for (int i=65;i<91;i++)
                letras.add(i);

            Collections.shuffle(letras);
            letrasSemPrimeiraVez=false;
        }
        // The list holds character codes, unboxed to int and cast to char.
        char l = (char)(int)letras.get(contLetras);
        contLetras++;
        letra.setText(Character.toString(l));
        horario();
    }

    // Função pra adicionar grupos
    public void adicionarGrupo(View v){

        EditText textoGrupo = findViewById(R.id.nomeGrupo);
        String nomeG = textoGrupo.getText().toString();

        // An empty name only shows a toast; otherwise the field and its text go to
        // BD.salvarTarefa.
        if(nomeG.equals("")) {
            Toast toast = Toast.makeText(this, getString(R.string.insira_grupo), Toast.LENGTH_SHORT);
            toast.show();
        } else {
            BD.salvarTarefa(textoGrupo, nomeG);
        }
    }

    //Função para salvar palavras
    public void adicionarPalavra(View v) {

        EditText Palavra = findViewById(R.id.Palavra);
        String novaPalavra = Palavra.getText().toString();

        // Empty input only shows a toast.
        if (novaPalavra.equals("")) {
            Toast toast = Toast.makeText(this, getString(R.string.digite_palavra), Toast.LENGTH_SHORT);
            toast.show();
        } else {
            BD2.salvarTarefa(Palavra, novaPalavra);
            // Positions shift, so a round without repetition starts again.
            primeiraVezGPS = true;

        }
    }

    public void deletarPalavra(int posicao){
        // Also restarts the no-repeat word round, because the positions in GerarP no longer match
        // the list.
        BD2.deletarTarefas(posicao);
        primeiraVezGPS = true;
    }

    public void deletarGrupo(int posicao){

        // The word table name is "Palavras2" followed by the id at posicao, so id 3 gives
        // "Palavras23". The id is read before BD.deletarTarefas runs at that same position.
        BD2 = new BancoDeDados2(this,"Palavras2"+BD.getId(posicao),8);
        BD2.deletarTable();
        BD.deletarTarefas(posicao);
    }

    public void chamarPalavras(int posicao) {

        // Uses the same table name rule as deletarGrupo.
        BD2 = new BancoDeDados2(this,"Palavras2"+BD.getId(posicao), 8);
        // The next draw without repetition starts a round on this group's words.
        primeiraVezGPS = true;

        FragmentManager fM = getSupportFragmentManager();
        Fragment frag;

        frag = fM.findFragmentByTag("palavras");

        if(frag == null) {
            frag = new Palavras();
        }
        FragmentTransaction ft = fM.beginTransaction();
        ft.replace(R.id.NV, frag, "palavras");
        ft.addToBackStack(null);
        ft.commit();
        // Recorded as tab 2, since the words screen belongs to the groups tab.
        indices.add(2);
    }

    public void gerarSenha(View v) {

        EditText qntEditText = findViewById(R.id.qntSenha);
        CheckBox checkgNumeros = findViewById(R.id.numeros);
        CheckBox checkgLetra_maiuscula = findViewById(R.id.letras_maiusclas);
        CheckBox checkgLetra_minuscula = findViewById(R.id.letras_minusculas);
        CheckBox checkgSimbolos = findViewById(R.id.simbolos);

        // Does nothing when the length is empty or no character group is checked, so tres below is
        // at least 10 and nextInt never gets zero.
        if(qntEditText.getText().toString().equals(""))
            return;

        if(!checkgNumeros.isChecked() && !checkgLetra_maiuscula.isChecked() && !checkgLetra_minuscula.isChecked() && !checkgSimbolos.isChecked())
            return;

        int qnt = Integer.parseInt(qntEditText.getText().toString());

        if(qnt > 0) {

            final StringBuilder betaSenha = new StringBuilder();
            final TextView senha = findViewById(R.id.senha_result);

            for (int k = 0; k < qnt; k++) {

                Random random = new SecureRandom();

                int digitos = checkgNumeros.isChecked() ? 10 : 0;
                int l_maiusculas = checkgLetra_maiuscula.isChecked() ? 26 : 0;
                int l_minusculas = checkgLetra_minuscula.isChecked() ? 26 : 0;
                int simbolos = checkgSimbolos.isChecked() ? 32 : 0;

                // Cumulative bounds over the checked groups: digits up to um, uppercase up to
                // dois, symbols up to tres. With digits and uppercase checked, nRand = 12 falls
                // past 10 and maps to 65 + 2, 'C'.
                int um = digitos + l_maiusculas;
                int dois = l_minusculas + um;
                int tres = simbolos + dois;

                // nextInt(tres) picks uniformly over all characters of the checked groups, so
                // larger groups appear more often.
                int nRand = random.nextInt(tres);

                senha.setTextSize(60);

                if (nRand < digitos)
                    betaSenha.append((char) (48 + nRand));


                else if (nRand < um)
                    betaSenha.append((char) (65 + nRand - digitos));


                else if (nRand < dois)
                    betaSenha.append((char) (97 + nRand - um));


                else if (nRand < tres) {

                    // símbolos ASCII fora das faixas de dígitos e letras
                    nRand = nRand - dois;
                    // The 32 symbols come from four ASCII runs of 15, 7, 6 and 4 codes, starting
                    // at 33, 58, 91 and 123.
                    if (nRand < 15)
                        betaSenha.append((char) (33 + nRand));

                    else if (nRand < 22)
                        betaSenha.append((char) (58 + nRand - 15));

                    else if (nRand < 28)
                        betaSenha.append((char) (91 + nRand - 22));

                    else if (nRand < 32)
                        betaSenha.append((char) (123 + nRand - 28));
                }

            }

            int ScreenSize = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
            ScrollView scrollView = findViewById(R.id.sv_senha);

            // Long passwords (more than 40 characters on large screens, 20 otherwise) get a scroll
            // area from the checkboxes down to the timestamp; shorter ones are centred.
            if (qnt > (ScreenSize == Configuration.SCREENLAYOUT_SIZE_LARGE ? 40 : 20)){
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.addRule(RelativeLayout.BELOW, R.id.simbolos);
                lp.addRule(RelativeLayout.ABOVE, R.id.horario);
                lp.setMargins(0, 2, 0, 0);
                scrollView.setLayoutParams(lp);
            }
            else {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                scrollView.setLayoutParams(lp);
            }

            senha.setText(betaSenha.toString());
            horario();
        }
    }

    public void horario() {

        String mesA,minutosA,segundosA,horario;


        Calendar calendar = new GregorianCalendar();

        // Calendar.MONTH começa em 0
        int mes = calendar.get(Calendar.MONTH) + 1;

        // Month, minutes and seconds are padded to two digits, so 3 becomes "03". Day and hour are
        // not padded.
        if (mes < 10)
            mesA = "0" + mes;
        else
            mesA = "" + mes;

        if (calendar.get(Calendar.MINUTE) < 10)
            minutosA = "0" + calendar.get(Calendar.MINUTE);
        else
            minutosA = calendar.get(Calendar.MINUTE) + "";

        if (calendar.get(Calendar.SECOND) < 10)
            segundosA = "0" + calendar.get(Calendar.SECOND);
        else
            segundosA = calendar.get(Calendar.SECOND) + "";

        // A US locale gets month/day order; every other country gets day/month. The year keeps its
        // last two digits through substring(2, 4) of the four-digit year.
        if(getResources().getConfiguration().locale.getCountry().equals("US"))
            horario = getString(R.string.sorteio) + " " + mesA + "/" + calendar.get(Calendar.DAY_OF_MONTH) + "/" + (String.valueOf(calendar.get(Calendar.YEAR)).substring(2, 4)) + " " + getString(R.string.as) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + minutosA + ":" + segundosA;
        else
            horario = getString(R.string.sorteio) + " " + calendar.get(Calendar.DAY_OF_MONTH) + "/" + mesA + "/" + (String.valueOf(calendar.get(Calendar.YEAR)).substring(2, 4)) + " " + getString(R.string.as) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + minutosA + ":" + segundosA;

        TextView textView = findViewById(R.id.horario);
        textView.setText(horario);

    }

}
