/*
 * Relays a chip's checked changes to the listener stored in its onCheckedChangeListenerInternal
 * field; with no listener the event is dropped.
 */
package chip.internal;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * 将切换 (toggle) 事件的通知转发到已注册的 checked-change listener（如果有）。
 */
public final class ChipCheckedForwarder implements CompoundButton.OnCheckedChangeListener {

  public final Chip chip;

  public ChipCheckedForwarder(Chip chip) {
    this.chip = chip;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Read on every event rather than cached, so a listener set later is still reached.
    CompoundButton.OnCheckedChangeListener listener =
        (CompoundButton.OnCheckedChangeListener) ChipFields.read(chip, "onCheckedChangeListenerInternal");
    if (listener != null) {
      listener.onCheckedChanged(buttonView, isChecked);
    }
  }
}
