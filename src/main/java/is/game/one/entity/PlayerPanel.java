/*
 * Groups one player's image, text field and checked text view so that all three can be shown or
 * hidden together through a single status.
 */
package is.game.one.entity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;

public class PlayerPanel {

    private ImageView imageView;
    private EditText editText;
    private CheckedTextView checkedTextView;
    private PanelStatus status;

    /**
     * Starts as VISIBLE without touching the views, so the stored status assumes they are already
     * shown.
     */
    public PlayerPanel(ImageView imageView, EditText editText, CheckedTextView checkedTextView) {
        this.imageView = imageView;
        this.editText = editText;
        this.checkedTextView = checkedTextView;
        status = PanelStatus.VISIBLE;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public EditText getEditText() {
        return editText;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public CheckedTextView getCheckedTextView() {
        return checkedTextView;
    }

    public void setCheckedTextView(CheckedTextView checkedTextView) {
        this.checkedTextView = checkedTextView;
    }

    public PanelStatus getStatus() {
        return status;
    }

    /**
     * Records the status and applies it to all three views; INVISIBLE hides them, but as in
     * Android they still take up layout space.
     */
    public void setStatus(PanelStatus status) {
        this.status = status;
        if (status == PanelStatus.INVISIBLE) {
            editText.setVisibility(View.INVISIBLE);
            checkedTextView.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.INVISIBLE);
        } else {
            editText.setVisibility(View.VISIBLE);
            checkedTextView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

}
