/*
 * Drives two phases of a ConfettiDialog draw. Mode 1 ticks every 50 ms and any other mode every
 * second. A nonzero mode posts animation work on each tick and only hides the countdown when done.
 * Mode 0 posts the remaining seconds to the countdown text and, on finish, reveals a winner: it
 * either defers to pickWinner or draws a random word from the pool, records it among the winners
 * when two or more are wanted, and then offers or schedules the next step.
 */
package app.dialog2;

import app.dispatch.RunnableDispatcher;
import app.draw.ConfettiBinding;
import app.tasks.TickRunnable;

import android.os.CountDownTimer;
import android.view.View;

import java.util.ArrayList;

import sorteo.bing.cerberus.SorteoPalabras.SorteosPalabras;

public final class TurnTimer extends CountDownTimer {
    public final ConfettiDialog owner;
    public final int mode;

    public TurnTimer(ConfettiDialog owner, long millisInFuture, int mode) {
        // Only mode 1 gets the 50 ms interval; mode 2 or above still ticks each second while
        // taking the nonzero branches below.
        super(millisInFuture, mode == 1 ? (long) 50 : 1000);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (mode != 0) {
            final ConfettiDialog context = this.owner;
            ((ConfettiBinding) context.binding).animationView.post(new RunnableDispatcher(this, 23));
            return;
        }

        // The cast binds before the division, so the value is floored: 2999 ms left gives 2.
        final int seconds = (int) millisUntilFinished / 1000;
        ConfettiDialog context = this.owner;
        ((ConfettiBinding) context.binding).countdownText.post(new TickRunnable(seconds, 1, this));
    }

    @Override
    public final void onFinish() {
        if (mode != 0) {
            ((ConfettiBinding) this.owner.binding).countdownLayout.setVisibility(View.GONE);
            return;
        }
        final ConfettiDialog confettiDialog = this.owner;
        ((ConfettiBinding) confettiDialog.binding).countdownLayout.setVisibility(View.GONE);
        ((ConfettiBinding) confettiDialog.binding).waitingFrame.setVisibility(View.VISIBLE);
        confettiDialog.startConfetti(((ConfettiBinding) confettiDialog.binding).confettiView);
        ((ConfettiBinding) confettiDialog.binding).container.setBackgroundResource(2131165408);
        if (!confettiDialog.fixed) {
            final ArrayList ganadores = (ArrayList) confettiDialog.winners;
            final int gravity = confettiDialog.gravity;//winnerNumber
            final ArrayList words = (ArrayList) confettiDialog.pool;
            //ANIMADO - LISTADO
            if (!confettiDialog.animated) {
                final String o = (String) words.get(confettiDialog.randomIndex());
                ((ConfettiBinding) confettiDialog.binding).winnerText.setText(o);
                ((ConfettiBinding) confettiDialog.binding).autoIndicator.setVisibility(View.GONE);

                // With fewer than two winners wanted, the word is only shown: neither list changes
                // and the next button is left as it was.
                if (gravity >= 2) {
                    ganadores.add(o);
                    // remove drops only the first equal entry, so a word listed twice can still
                    // win again.
                    words.remove(o);
                    // Example with 3 winners wanted and pool [a, b, c, d]: the first two draws
                    // leave 3 and then 2 words and show the next button; the third reaches 3
                    // winners and relabels it. With 2 wanted and pool [a, b], one draw leaves 1
                    // word and 1 winner, so the button hides and the draw stops at one winner.
                    if (ganadores.size() < gravity) {
                        if (words.size() >= 2)
                            ((ConfettiBinding) confettiDialog.binding).nextButton.setVisibility(View.VISIBLE);//mostrar NEXT
                        else {
                            // The relabelled button leads to showResults unless its text equals
                            // the string ButtonClickListener checks before starting a round.
                            if (ganadores.size() > 1) {
                                ((ConfettiBinding) confettiDialog.binding).nextButton.setVisibility(View.VISIBLE);
                                ((ConfettiBinding) confettiDialog.binding).nextButton.setText(((SorteosPalabras) confettiDialog.activity).getString(2131886311));
                            }else {
                                ((ConfettiBinding) confettiDialog.binding).nextButton.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        ((ConfettiBinding) confettiDialog.binding).nextButton.setVisibility(View.VISIBLE);
                        if (ganadores.size() > 1)
                            ((ConfettiBinding) confettiDialog.binding).nextButton.setText(((SorteosPalabras) confettiDialog.activity).getString(2131886311));
                        else
                            ((ConfettiBinding) confettiDialog.binding).nextButton.setVisibility(View.GONE);
                    }

                }
                //AUTOMATIC
            } else {
                String str = (String) words.get(confettiDialog.randomIndex());
                ((ConfettiBinding) confettiDialog.binding).winnerText.setText(str);
                ((ConfettiBinding) confettiDialog.binding).autoIndicator.setVisibility(View.VISIBLE);

                // Same bookkeeping as the manual branch, but the next step runs from a timer
                // instead of the button.
                if (gravity >= 2) {
                    ganadores.add(str);
                    words.remove(str);
                    if (ganadores.size() < gravity) {
                        if (words.size() >= 2)
                            confettiDialog.startTimer(true);//Pasa al siguiente ganador
                        else if (ganadores.size() > 1)
                            confettiDialog.startTimer(false);//muestra ganadores
                        else ((ConfettiBinding) confettiDialog.binding).nextButton.setVisibility(View.GONE);

                    } else confettiDialog.startTimer(false);//muestra ganadores
                }
            }
            //FIXED
        } else confettiDialog.pickWinner();
    }
}
