package printing;

import android.content.Intent;
import android.view.View;

import databinding.MainDrawDialogBinding;

import sorteo.bing.cerberus.BOLILLERO.Bolillero;
import sorteo.bing.cerberus.Main.MainActivity;
import sorteo.bing.cerberus.R;

/**
 * Buttons of the home screen's number-drawer dialog, by kind: 0 opens Bolillero in the chosen
 * mode, 1 switches between with and without repetition, 2 goes back to the opening choices.
 * MainActivity.counter is the mode (0 with repetition, the dialog's opening state; 1 without) and
 * MainActivity.flag the repetition extra of the last start.
 */
public final class PrintDialogListener implements View.OnClickListener {
    public final MainActivity activity;
    public final MainDrawDialogBinding binding;
    public final int kind;

    public PrintDialogListener(MainActivity activity, MainDrawDialogBinding binding, int kind) {
        this.activity = activity;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                start();
                return;
            case 1:
                activity.counter = activity.counter == 0 ? 1 : 0;
                showMode();
                return;
            default:
                activity.counter = 0;
                binding.countInput.setText("");
                showMode();
        }
    }

    /** The exclusion count only applies with repetition, so its row shows only then. */
    public void showMode() {
        boolean withRepetition = activity.counter == 0;
        binding.modeButton.setText(withRepetition ? R.string.mode_with_repetition : R.string.mode_without_repetition);
        binding.countRow.setVisibility(withRepetition ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens Bolillero with "CON Y SIN REP" = the mode and, with repetition and a count written,
     * "SALEX" = that count (numbers drawn that many times leave the draw).
     */
    public void start() {
        activity.flag = activity.counter == 0;
        Intent intent = new Intent(activity, Bolillero.class);
        intent.putExtra("CON Y SIN REP", activity.flag);
        String count = binding.countInput.getText().toString().trim();
        if (activity.flag && !count.isEmpty()) {
            intent.putExtra("SALEX", count);
        }
        activity.startActivity(intent);
    }
}
