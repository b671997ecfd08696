/*
 * Shows a three-second loading screen whose circular progress bar and percent label fill as a
 * timer runs, then opens Luxe and finishes itself so Back skips this screen.
 */
package tiny.pig.leonardo00;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ChipIDeil extends AppCompatActivity {

    private ProgressBar circleProgressBar;
    private TextView percentTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_act);

        circleProgressBar = findViewById(R.id.circleProgressBar);
        percentTextView = findViewById(R.id.percentTextView);

        makeAnimation();
    }

    private void makeAnimation() {
        circleProgressBar.setProgress(0);

        // A 1 ms interval makes ticks come as often as the system delivers them.
        CountDownTimer timer = new CountDownTimer(3000, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Percent is computed from time left in long division: 1500 ms left gives (150000
                // - 3000) / 3000 = 49, so 100 - 49 = 51%.
                percentTextView.setText((int) (100 - (100 * millisUntilFinished - 3000) / 3000) + "%");
                circleProgressBar.setProgress((int) (100 - (100 * millisUntilFinished - 3000) / 3000));
            }

            @Override
            public void onFinish() {
                startActivity(new Intent(ChipIDeil.this, Luxe.class));
                finish();
            }
        };
        timer.start();
    }
}
