package com.jaltevio.io.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * A filled circle with a darker ring and a short text centred on it, as for a letter avatar. It has
 * no size of its own and fills the bounds it is given.
 */
public class TextDrawable extends ShapeDrawable {
	private final String text;
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private TextDrawable(Builder builder, String text, int color) {
		super(new OvalShape());
		// No intrinsic size (-1), so that an ImageView stretches the drawable over its bounds.
		setIntrinsicWidth(-1);
		setIntrinsicHeight(-1);
		// toUpperCase() with no argument uses the default locale.
		this.text = builder.upperCase ? text.toUpperCase() : text;
		getPaint().setColor(color);
		borderPaint.setStyle(Paint.Style.STROKE);
		// A border width of 0, the default, draws a one-pixel hairline ring.
		borderPaint.setStrokeWidth(builder.borderWidth);
		borderPaint.setColor(darker(color));
		textPaint.setColor(builder.textColor);
		textPaint.setTypeface(builder.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * The same colour at 80 % brightness.
	 */
	private static int darker(int color) {
		// Each channel is scaled and truncated: a red of 244 becomes 195 (244 x 0.8 = 195.2).
		// Alpha is kept.
		return Color.argb(Color.alpha(color), (int) (Color.red(color) * 0.8f), (int) (Color.green(color) * 0.8f), (int) (Color.blue(color) * 0.8f));
	}

	@Override
	public void draw(Canvas canvas) {
		// The oval fill is drawn first, so the ring and the text land on top of it.
		super.draw(canvas);
		Rect bounds = getBounds();
		// The ring is drawn inside the bounds, so its outer edge meets the edge of the fill.
		RectF ring = new RectF(bounds);
		float inset = borderPaint.getStrokeWidth() / 2;
		ring.inset(inset, inset);
		canvas.drawOval(ring, borderPaint);
		// The text size is set on every draw, at half the shorter side, so a 70 by 70 box gets 35
		// px text.
		textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
		// The baseline is moved down by half the text height, so the glyphs sit on the centre.
		float baseline = bounds.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2;
		// With an ascent of -30 and a descent of 8, the baseline lies 11 below the centre.
		canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
	}

	/**
	 * Collects the look, then builds the drawable. Every setter returns the builder, so calls chain.
	 */
	public static class Builder {
		private int borderWidth;
		private int textColor = Color.WHITE;
		private boolean bold;
		private boolean upperCase;

		private Builder() {
		}

		/**
		 * beginConfig and endConfig change nothing; they only keep the chain going.
		 */
		public Builder beginConfig() {
			return this;
		}

		public Builder withBorder(int width) {
			borderWidth = width;
			return this;
		}

		public Builder textColor(int color) {
			textColor = color;
			return this;
		}

		public Builder bold() {
			bold = true;
			return this;
		}

		public Builder toUpperCase() {
			upperCase = true;
			return this;
		}

		public Builder endConfig() {
			return this;
		}

		/**
		 * Every drawable built here is round, so this only keeps the chain.
		 */
		public Builder round() {
			return this;
		}

		public TextDrawable build(String text, int color) {
			return new TextDrawable(this, text, color);
		}
	}
}
