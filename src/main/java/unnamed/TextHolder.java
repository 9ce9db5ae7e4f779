/*
 * create builds a TextView from the given Context without setting layout parameters and passes it
 * to the private constructor, which makes it focusable before storing it.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

/**
 * The ViewHolder for a single focusable TextView.
 */
final class TextHolder extends RecyclerView.ViewHolder {
  public static TextHolder create(Context context) {
    TextView v1 = new TextView(context);
    return new TextHolder(v1);
  }

  final TextView textView;

  private TextHolder(TextView textView) {
    super(textView);
    textView.setFocusable(true);
    this.textView = textView;
  }
}
