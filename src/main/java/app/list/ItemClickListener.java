/*
 * Handles a click on one of several lists and screens, choosing its work by kind. Each instance
 * holds a target, a holder and a position, captured when it is built. On a click, it casts the
 * target and holder to the types that kind expects, so a mismatched pair throws
 * ClassCastException. Kind 0 toggles a history row. Kinds 1 to 4 pick a sheet entry and dismiss
 * after a delay. Kinds 5 and 6 open Planillas. Kind 7 picks a color, kinds 8 and 9 pick an image,
 * and any other value picks a line number.
 */
package app.list;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import base.BaseActivity;
import adapter.BorderListAdapter;
import adapter.ImageListAdapter;
import androidx.core.content.ContextCompat;
import symbols.DialogHolder;
import holders.ColorHolder;
import holders.ImageHolder;
import planilla.PlanillaAdapter;
import planilla.PlanillaItem;
import app.bingo.planilla.PlanillaDismissRunnable;
import app.bingo.planilla.PlanillaVerticalDismissRunnable;
import prefs.PreferenceStore;
import recycler.RecyclerAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;

import sorteo.bing.cerberus.BolilleroPlanilla.Bolillero_Planilla;
import sorteo.bing.cerberus.BolilleroPlanilla.Bolillero_Planilla_Vertical;
import sorteo.bing.cerberus.Main.MainActivity;
import sorteo.bing.cerberus.Planillas.Planillas;
import sorteo.bing.cerberus.R;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;
    /**
     * A ViewHolder, an ImageButton, a TextView, a ColorHolder, an ImageHolder or a PlanillaItem,
     * depending on kind.
     */
    public final Object holder;

    /**
     * Takes position before the holder; the constructor at the end of the class takes the holder
     * first.
     */
    public ItemClickListener(RecyclerAdapter adapter, int position, ViewHolder viewHolder, int kind) {
        this.kind = kind;
        target = adapter;
        this.position = position;
        holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // Used only by the loop in kind 7.
        int index = 0;
        int position = this.position;
        Object holder = this.holder;
        Object target = this.target;

        switch (kind) {
            case 0: {
                // Alterna el estado del item entre "v" y "f"
                ItemAdapter adapter = (ItemAdapter) target;
                ArrayList states = adapter.states;
                // Relies on ItemAdapter having padded states up to this position while binding.
                boolean enabled = ((String) states.get(position)).equals("v");
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                BaseActivity activity = adapter.activity;
                if (enabled) {
                    states.set(position, "f");
                    itemHolder.rowLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.border_default));
                } else {
                    states.set(position, "v");
                    itemHolder.rowLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_dark));
                }
                return;
            }
            case 1: {
                Bolillero_Planilla planilla = (Bolillero_Planilla) target;
                Animation animation = AnimationUtils.loadAnimation(planilla, R.anim.main_click);
                ((ImageButton) holder).startAnimation(animation);
                // selectedIndex is set before the delayed runnable is posted, so the runnable sees
                // it 100 ms later, after the click animation has started. The runnable gets mode 0
                // for an ImageButton tap and mode 1 for a TextView tap.
                planilla.selectedIndex = position;
                // new Handler() binds to the looper of the calling thread, here the UI thread that
                // delivers the click.
                new Handler().postDelayed(new PlanillaDismissRunnable(planilla, 0), 100L);
                return;
            }
            case 2: {
                Bolillero_Planilla planilla = (Bolillero_Planilla) target;
                Animation animation = AnimationUtils.loadAnimation(planilla, R.anim.main_click);
                ((TextView) holder).startAnimation(animation);
                planilla.selectedIndex = position;
                new Handler().postDelayed(new PlanillaDismissRunnable(planilla, 1), 100L);
                return;
            }
            case 3: {
                Bolillero_Planilla_Vertical vertical = (Bolillero_Planilla_Vertical) target;
                Animation animation = AnimationUtils.loadAnimation(vertical, R.anim.main_click);
                ((TextView) holder).startAnimation(animation);
                // Same as kinds 1 and 2, but on the vertical sheet: this TextView case passes mode
                // 1, and kind 4 with an ImageButton passes mode 0.
                vertical.selectedIndex = position;
                new Handler().postDelayed(new PlanillaVerticalDismissRunnable(vertical, 1), 100L);
                return;
            }
            case 4: {
                Bolillero_Planilla_Vertical vertical = (Bolillero_Planilla_Vertical) target;
                Animation animation = AnimationUtils.loadAnimation(vertical, R.anim.main_click);
                ((ImageButton) holder).startAnimation(animation);
                vertical.selectedIndex = position;
                new Handler().postDelayed(new PlanillaVerticalDismissRunnable(vertical, 0), 100L);
                return;
            }
            case 5: {
                DialogHolder dialogHolder = (DialogHolder) target;
                Animation animation = AnimationUtils.loadAnimation(dialogHolder.activity, R.anim.main_click);
                ((ImageButton) holder).startAnimation(animation);
                // The holder's activity must be a MainActivity, or this cast throws.
                Context context = (MainActivity) dialogHolder.activity;
                Intent intent = new Intent(context, Planillas.class);
                // The tapped position reaches Planillas as the "opcionDialog" extra.
                intent.putExtra("opcionDialog", position);
                context.startActivity(intent);
                return;
            }
            case 6: {
                DialogHolder dialogHolder = (DialogHolder) target;
                Animation animation = AnimationUtils.loadAnimation(dialogHolder.activity, R.anim.main_click);
                ((TextView) holder).startAnimation(animation);
                Context context = (MainActivity) dialogHolder.activity;
                Intent intent = new Intent(context, Planillas.class);
                intent.putExtra("opcionDialog", position);
                context.startActivity(intent);
                return;
            }
            case 7: {
                BorderListAdapter adapter = (BorderListAdapter) target;
                int selected = adapter.selected;
                // Tapping the row that is already selected does nothing.
                if (selected != position) {
                    // The old selection is saved before it is overwritten, so the earlier row can
                    // be redrawn.
                    adapter.previous = selected;
                    adapter.selected = position;
                    ArrayList colors = adapter.colors;
                    ColorHolder colorHolder = (ColorHolder) holder;
                    // Acts only when index equals previous, so at most once, and only if previous
                    // lies within colors. For example, with selected 2 and a tap on 5: previous
                    // becomes 2 and selected 5, the loop reaches index 2 and notifies row 2, and
                    // row 5 ends with the second background.
                    while (index < colors.size()) {
                        if (index == adapter.previous) {
                            ((FrameLayout) colorHolder.binding.container).setBackgroundResource(2131165326);
                            adapter.notifyItemChanged(adapter.previous);
                        }
                        index++;
                    }
                    ((FrameLayout) colorHolder.binding.container).setBackgroundResource(2131165325);
                    PreferenceStore preferences = adapter.preferences;
                    // putInt takes the value first and the key second. The position and the color
                    // id go under keys held by the adapter.
                    preferences.putInt(adapter.selected, adapter.positionKey);
                    preferences.putInt((Integer) colors.get(adapter.selected), adapter.colorKey);
                    // Aplica el color elegido a los botones y barras
                    int colorId = (Integer) colors.get(adapter.selected);
                    BaseActivity activity = adapter.activity;
                    ColorStateList firstTint = activity.getResources().getColorStateList(colorId);
                    adapter.firstOption.setButtonTintList(firstTint);
                    ColorStateList secondTint = activity.getResources().getColorStateList(colorId);
                    adapter.secondOption.setButtonTintList(secondTint);
                    ColorStateList thirdTint = activity.getResources().getColorStateList(colorId);
                    adapter.thirdOption.setButtonTintList(thirdTint);
                    ColorStateList firstBarTint = activity.getResources().getColorStateList(colorId);
                    SeekBar firstSeekBar = adapter.firstSeekBar;
                    firstSeekBar.setProgressTintList(firstBarTint);
                    firstSeekBar.setThumbTintList(activity.getResources().getColorStateList(colorId));
                    ColorStateList secondBarTint = activity.getResources().getColorStateList(colorId);
                    SeekBar secondSeekBar = adapter.secondSeekBar;
                    secondSeekBar.setProgressTintList(secondBarTint);
                    secondSeekBar.setThumbTintList(activity.getResources().getColorStateList(colorId));
                }
                return;
            }
            case 8: {
                ImageListAdapter adapter = (ImageListAdapter) target;
                int selected = adapter.selected;
                if (selected != position) {
                    adapter.previous = selected;
                    adapter.selected = position;
                    ImageHolder imageHolder = (ImageHolder) holder;
                    ((FrameLayout) imageHolder.binding.frame).setBackgroundResource(2131165326);
                    adapter.notifyItemChanged(adapter.previous);
                    ((FrameLayout) imageHolder.binding.frame).setBackgroundResource(2131165325);
                    PreferenceStore preferences = adapter.preferences;
                    // The tapped position is stored under "POS_BOLILLERO" before the image id.
                    preferences.putInt(adapter.selected, "POS_BOLILLERO");
                    // When a custom image exists it sits at position 0 and is saved as id 0. Every
                    // other entry of items must be a numeric string, or parseInt throws.
                    if (!adapter.customUri.isEmpty() && adapter.selected == 0) {
                        preferences.putInt(0, "ID_IMAGEN");
                    } else {
                        preferences.putInt(Integer.parseInt((String) adapter.items.get(adapter.selected)), "ID_IMAGEN");
                    }
                }
                return;
            }
            case 9: {
                ImageListAdapter adapter = (ImageListAdapter) target;
                int selected = adapter.selected;
                if (selected != position) {
                    adapter.previous = selected;
                    adapter.selected = position;
                    ImageHolder imageHolder = (ImageHolder) holder;
                    ((FrameLayout) imageHolder.binding.frame).setBackgroundResource(2131165326);
                    adapter.notifyItemChanged(adapter.previous);
                    ((FrameLayout) imageHolder.binding.frame).setBackgroundResource(2131165325);
                    PreferenceStore preferences = adapter.preferences;
                    // Same flow as kind 8 but under the "_F" keys.
                    preferences.putInt(adapter.selected, "POS_BOLILLERO_F");
                    if (!adapter.customUri.isEmpty() && adapter.selected == 0) {
                        preferences.putInt(0, "ID_IMAGEN_F");
                    } else if (Integer.parseInt((String) adapter.items.get(adapter.selected)) == 2131165504) {
                        preferences.putInt(2131034148, "ID_IMAGEN_F");
                    }
                }
                return;
            }
            default: {
                PlanillaAdapter adapter = (PlanillaAdapter) target;
                // The item's title must be a numeric string; the parsed number, not the position,
                // is stored under "POS_LINEA".
                int line = Integer.parseInt(((PlanillaItem) holder).title);
                adapter.preferences.putInt(line, "POS_LINEA");
                adapter.selected = position;
                // selected is updated before refresh so the redraw shows the new choice.
                adapter.refresh();
                return;
            }
        }
    }

    public ItemClickListener(Object target, Object holder, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
        this.position = position;
    }
}
