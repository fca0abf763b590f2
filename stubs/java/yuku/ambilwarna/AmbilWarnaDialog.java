// Stand-in for the AmbilWarna colour-picker library, which no registry here serves: a small working
// picker built in code, with a preview of the colour and a seek bar for each channel.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class AmbilWarnaDialog {
    private static final String[] CHANNELS = {"Red", "Green", "Blue", "Alpha"};
    private static final int[] SHIFTS = {16, 8, 0, 24};

    final AlertDialog dialog;
    final View preview;
    int color;

    public AmbilWarnaDialog(Context context, int color, boolean supportsAlpha, OnAmbilWarnaListener listener) {
        this.color = supportsAlpha ? color : color | 0xff000000;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        preview = new View(context);
        preview.setMinimumHeight(120);
        preview.setBackgroundColor(this.color);
        layout.addView(preview);
        for (int i = 0; i < (supportsAlpha ? 4 : 3); i++) {
            TextView label = new TextView(context);
            label.setText(CHANNELS[i]);
            layout.addView(label);
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            bar.setProgress((this.color >>> SHIFTS[i]) & 0xff);
            bar.setOnSeekBarChangeListener(new ChannelListener(SHIFTS[i]));
            layout.addView(bar);
        }
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onOk(this, this.color))
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onCancel(this))
                .setOnCancelListener(d -> listener.onCancel(this))
                .create();
    }

    public void show() {
        dialog.show();
    }

    public interface OnAmbilWarnaListener {
        void onCancel(AmbilWarnaDialog dialog);

        void onOk(AmbilWarnaDialog dialog, int color);
    }

    private class ChannelListener implements SeekBar.OnSeekBarChangeListener {
        private final int shift;

        ChannelListener(int shift) {
            this.shift = shift;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            color = (color & ~(0xff << shift)) | (progress << shift);
            preview.setBackgroundColor(color);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
