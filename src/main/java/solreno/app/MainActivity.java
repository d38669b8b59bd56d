/*
 * Shows a shuffled set of question strings one at a time, with a next button, a back button and a
 * progress bar. onCreate builds the shuffled copy, then two click listeners share stringIndex,
 * which both picks the text shown and sets the progress. After the last question, the next button
 * restarts the activity, giving a fresh order.
 */
package solreno.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Random;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    /**
     * Counts questions reached so far; 0 means the instructions text is still showing.
     */
    public int stringIndex = 0;
    public Button seuraava;
    public TextView teksti;
    public ImageButton takaisin;
    public ProgressBar edistyminen;
    public int laskin = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Resources res = getResources();

        String[] nappi = res.getStringArray(R.array.nappi);
        String[] kysymykset = res.getStringArray(R.array.kysymykset_array);


        String[] sekoitetut = new String[kysymykset.length];
        Random rand = new Random();

        // Shuffle the questions into sekoitetut; picked entries are marked with " "
        for(int i=0;i<kysymykset.length;i++)    {
            // Any index can be drawn, and used entries are rejected, so late slots may need many
            // draws as fewer unused entries remain.
            int arvottunro = rand.nextInt(kysymykset.length);
            if(kysymykset[arvottunro] == " ")   {
                // Stepping i back repeats this slot with a new draw, so every index of sekoitetut
                // is filled before the loop ends.
                i--;
            }   else if(kysymykset[arvottunro] != " ")   {
                sekoitetut[i] = kysymykset[arvottunro];
                // Blanking the source entry marks it used; only contents change, so
                // kysymykset.length still gives the question count afterwards.
                kysymykset[arvottunro] = " ";
            }

        }



        seuraava = findViewById(R.id.mybutton);
        seuraava.setText(nappi[0]);
        teksti = findViewById(R.id.mytext);
        edistyminen = findViewById(R.id.progressBar);
        // The maximum equals the question count, so the bar is full once the last question shows.
        edistyminen.setMax(kysymykset.length);

        takaisin = findViewById(R.id.imageButton);
        teksti.setText(res.getString(R.string.ohjeet));

        seuraava.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stringIndex is one past the question on screen, e.g. 3 while sekoitetut[2]
                // shows.
                if(stringIndex < kysymykset.length && stringIndex > 0) {
                    teksti.setText(sekoitetut[stringIndex]);
                    stringIndex++;
                    edistyminen.setProgress(stringIndex);
                } else if(stringIndex == 0){
                    seuraava.setText(nappi[1]);
                    teksti.setText(sekoitetut[stringIndex]);
                    stringIndex++;
                    edistyminen.setProgress(stringIndex);
                } else if (stringIndex == kysymykset.length){
                    laskin = 0;
                    recreate();
                }
            }
        });

        takaisin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With stringIndex 3 (sekoitetut[2] showing), two decrements give 1, sekoitetut[1]
                // shows, and it ends at 2; at 1 nothing happens, so back never returns to the
                // instructions.
                if(stringIndex > 1) {
                    stringIndex--;
                    stringIndex--;
                    teksti.setText(sekoitetut[stringIndex]);
                    stringIndex++;
                    edistyminen.setProgress(stringIndex);
                }
            }
        });


    }


}
