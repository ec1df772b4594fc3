/*
 * Builds the controls for a random-number screen: a spinner of digit counts, a list switch and a
 * repeat switch. Turning the list switch on inserts an EditText with id qnt into the
 * RelativeLayout beside the switch; turning it off removes that field along with the com and
 * numeros views. The flags lista and repetir track the switches and go through the saved-state
 * Bundle, so a rebuilt view gets the quantity field back. Sizes are converted between pixels, dp
 * and sp so the added field follows the screen's density and font scale.
 */
package com.zallalin.devaneio.aleatorio;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Numeros extends Fragment {

    /**
     * Mirror the checked state of the two switches; changed by the click listeners and restored in
     * onCreate.
     */
    boolean lista = false, repetir;


    public Numeros() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity brings the switches back checked, and these with them.
        if (savedInstanceState != null) {
            lista = savedInstanceState.getBoolean("lista");
            repetir = savedInstanceState.getBoolean("repetir");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("lista", lista);
        outState.putBoolean("repetir", repetir);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_numeros, container, false);

        AdView mAdView = view.findViewById(R.id.adViewNumeros);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Spinner spinner = view.findViewById(R.id.casas);
        ArrayAdapter<String> adapter;
        String opcoes[] = new String[9];
        // Slot 0 is a label, so slot i for i from 1 to 8 holds the digit i and the selected index
        // equals the number shown.
        opcoes[0] = getString(R.string.casas);

        for(int i = 1;i<=8;i++) opcoes[i] = String.valueOf(i);

        adapter = new ArrayAdapter<>(getActivity(),
                R.layout.custom_spinner_black, opcoes);
        adapter.setDropDownViewResource(R.layout.custom_spinner);
        spinner.setAdapter(adapter);

        final Switch aSwitch = view.findViewById(R.id.lista);
        // Adds the quantity field when the switch is already checked as the view is built.
        if(aSwitch.isChecked()) aSwitchChecked(view);

        aSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(aSwitch.isChecked()) {
                    aSwitchChecked(view);
                    lista = true;
                } else {
                    lista = false;
                    EditText ET = view.findViewById(R.id.qnt);
                    RelativeLayout RL = view.findViewById(R.id.rl);
                    // A missing field means nothing was added, so the removals run only when the
                    // field exists.
                    if (ET != null) {
                        RL.removeView(ET);
                        TextView textView = view.findViewById(R.id.com);
                        RL.removeView(textView);
                        TextView textView1 = view.findViewById(R.id.numeros);
                        RL.removeView(textView1);
                    }
                }
            }
        });

        // lista is false on a new instance that restored no state. This line only matters when the
        // view is rebuilt while the list switch is on, and it re-adds the field to the new view.
        if(lista) aSwitchChecked(view);

        final Switch rept = view.findViewById(R.id.repetir);
        rept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repetir = rept.isChecked();
            }
        });
        return view;
    }

    private void aSwitchChecked(View v) {
        RelativeLayout RL = v.findViewById(R.id.rl);

        final EditText ET = new EditText(v.getContext());
        ET.setId(R.id.qnt);

        // setTextSize(float) takes sp while getDimension returns pixels, so the value is converted
        // first.
        ET.setTextSize(pixelsToSp(getContext(), getResources().getDimension(R.dimen.letra_size)));

        // 150 dp in pixels, for example 300 px on a screen with density 2.
        int tamanho = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,150,getResources().getDisplayMetrics());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tamanho, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.lista);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.lista);
        // These margins are raw pixels, not dp.
        params.setMargins(8, 8, 0, 0);
        ET.setLayoutParams(params);

        ET.setHint("quantidade");
        ET.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        RL.addView(ET);
    }

    /**
     * Divides by the font-scaled density: 42 px at a scaledDensity of 2.625 gives 16 sp.
     */
    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }
}
