/*
 * Draws a three-slice ring chart for video, photo and audio shares, with a rounded card for each
 * slice showing an icon, a count and a label. onMeasure sizes the ring and sets the centre and
 * bounds that onDraw then uses. Each draw turns the three shares into arc sweeps, rebuilds the
 * slice list, and places each card at the middle of its arc on the ring's outer edge. The setters
 * only store values, so callers must trigger a redraw themselves.
 */
package com.obtevo.dailycleaner.widget;

import app.net.ads.PermissionUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.obtevo.dailycleaner.R;

import java.util.ArrayList;
import java.util.List;

public class MediaFileView extends View {
    /**
     * Set by onMeasure to the ring diameter in pixels; it stays zero until the first measure pass.
     */
    public int diameter;
    public float centerY;
    public float centerX;
    /**
     * Each share is scaled by scale (255) and added to a fixed 35 degrees, so the three sweeps
     * total 360 only when the shares sum to 1; the defaults give 137, 111.5 and 111.5.
     */
    public float videosPercentage = 0.4f;
    public float photosPercentage = 0.3f;
    public float audiosPercentage = 0.3f;
    public final int sidePadding;
    public final Paint audioPaint;
    public final Paint photoPaint;
    public final Paint videoPaint;
    public final RectF arcBounds;
    public final RectF itemBounds;
    public final Paint shadowPaint;
    public final Bitmap videoIcon;
    public final Bitmap audioIcon;
    public final Bitmap photoIcon;
    public final Paint textPaint;
    public final String videoLabel;
    public final String audioLabel;
    public final String photoLabel;
    public String videoCount = "0", audioCount = "0", photoCount = "0";
    public final float itemWidth;
    public final float itemHeight;
    public final int ringWidth;

    /**
     * Nothing here calls invalidate, so a new value shows only on the next draw.
     */
    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public void setAudioCount(String audioCount) {
        this.audioCount = audioCount;
    }

    public void setPhotoCount(String photoCount) {
        this.photoCount = photoCount;
    }

    public void setVideosPercentage(float videosPercentage) {
        this.videosPercentage = videosPercentage;
    }

    public void setPhotosPercentage(float photosPercentage) {
        this.photosPercentage = photosPercentage;
    }

    public void setAudiosPercentage(float audiosPercentage) {
        this.audiosPercentage = audiosPercentage;
    }

    /**
     * One card's data for a single draw: its texts, its icon, and its arc's end angle and sweep,
     * from which onDraw finds the arc's midpoint.
     */
    public static class Slice {
        public final String countText;
        public final String labelText;
        public final Bitmap icon;
        public final float endAngle;
        public final float sweepAngle;

        public Slice(String countText, String labelText, Bitmap icon, float endAngle, float sweepAngle) {
            this.countText = countText;
            this.labelText = labelText;
            this.icon = icon;
            this.endAngle = endAngle;
            this.sweepAngle = sweepAngle;
        }
    }

    public final List<Slice> slices;

    public MediaFileView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        videoLabel = context.getString(R.string.jj);
        audioLabel = context.getString(R.string.ar);
        photoLabel = context.getString(R.string.i7);
        itemWidth = PermissionUtils.dpToPxInt(context, 67f);
        itemHeight = PermissionUtils.dpToPxInt(context, 45f);
        ringWidth = PermissionUtils.dpToPxInt(context, 30f);
        // Margin that onMeasure removes from each side of the width before fitting the ring.
        sidePadding = PermissionUtils.dpToPxInt(context, 60f);
        slices = new ArrayList<>();
        scale = 0xFF;
        audioPaint = new Paint();
        audioPaint.setAntiAlias(true);
        // The stroke is centred on arcBounds, so the ring extends half a ringWidth inside and
        // outside the measured diameter.
        audioPaint.setStrokeWidth(ringWidth);
        audioPaint.setColor(Color.parseColor("#48F196"));
        audioPaint.setStyle(Paint.Style.STROKE);

        photoPaint = new Paint();
        photoPaint.setStrokeWidth(ringWidth);
        photoPaint.setAntiAlias(true);
        photoPaint.setColor(Color.parseColor("#542CFF"));
        photoPaint.setStyle(Paint.Style.STROKE);

        videoPaint = new Paint();
        videoPaint.setStrokeWidth(ringWidth);
        videoPaint.setAntiAlias(true);
        videoPaint.setColor(Color.parseColor("#FF416E"));
        videoPaint.setStyle(Paint.Style.STROKE);

        arcBounds = new RectF();
        shadowPaint = new Paint();
        // Fill for the cards; the grey shadow layer blurs around each rounded rectangle.
        shadowPaint.setShadowLayer(5, 0, 0, Color.GRAY);
        shadowPaint.setColor(Color.parseColor("#A6FFFFFF"));
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.FILL);
        itemBounds = new RectF();
        videoIcon = BitmapFactory.decodeResource(getResources(), R.drawable.l7);
        audioIcon = BitmapFactory.decodeResource(getResources(), R.drawable.l5);
        photoIcon = BitmapFactory.decodeResource(getResources(), R.drawable.l6);
        textPaint = new Paint();
        textPaint.setTextSize(PermissionUtils.dpToPxInt(context, 12f));
        textPaint.setColor(Color.parseColor("#08132D"));
        textPaint.setAntiAlias(true);
    }

    public final int scale;

    @Override
    public void onDraw(Canvas canvas) {
        // Angles run clockwise from 3 o'clock, and each arc starts where the previous one ends:
        // video at 0, photo at videoSweep, audio at their sum.
        canvas.drawArc(arcBounds, 0, 35f + videosPercentage * scale, false, videoPaint);
        canvas.drawArc(arcBounds, 35f + videosPercentage * scale, 35f + photosPercentage * scale, false, photoPaint);
        canvas.drawArc(arcBounds, 35f + videosPercentage * scale +
                (35f + photosPercentage * scale), 35f + audiosPercentage * scale, false, audioPaint);
        float videoSweep = 35f + videosPercentage * scale;
        float photoSweep = 35f + photosPercentage * scale;
        float audioSweep = 35f + audiosPercentage * scale;
        float currentAngle = videoSweep;
        currentAngle += photoSweep;
        // The list is rebuilt on each draw so the cards follow the current shares.
        slices.clear();
        // The endAngle argument is each arc's end angle, e.g. 137, 248.5 and 360 with the
        // defaults.
        slices.add(new Slice(videoCount, videoLabel, videoIcon, videoSweep, videoSweep));
        slices.add(new Slice(photoCount, photoLabel, photoIcon, currentAngle, photoSweep));
        currentAngle += audioSweep;
        slices.add(new Slice(audioCount, audioLabel, audioIcon, currentAngle, audioSweep));
        for (Slice slice : slices) {
            // The arc's midpoint, e.g. video 137 - 68.5 = 68.5 degrees and photo 248.5 - 55.75 =
            // 192.75 degrees.
            float angleMiddle = (float) Math.toRadians(slice.endAngle - slice.sweepAngle / 2f);
            // (diameter + ringWidth) / 2 is the ring's outer edge, so each card is centred on the
            // outer rim.
            float x = (float) (centerX + Math.cos(angleMiddle) * (diameter + ringWidth) / 2);
            float y = (float) (centerY + Math.sin(angleMiddle) * (diameter + ringWidth) / 2);
            float left = x - itemWidth / 2;
            float right = x + itemWidth / 2;
            float top = y - itemHeight / 2;
            float bottom = y + itemHeight / 2;
            itemBounds.left = left;
            itemBounds.right = right;
            itemBounds.top = top;
            itemBounds.bottom = bottom;
            canvas.drawRoundRect(itemBounds, 20, 20, shadowPaint);
            Bitmap icon = slice.icon;
            // right - itemWidth / 2 is the card's centre x: the icon sits one and a half icon
            // widths left of it, the count starts half an icon width left of it, and the label is
            // centred on it; offsets 20, 15, 70 and 5 are raw pixels, not dp.
            canvas.drawBitmap(icon, right - itemWidth / 2 - icon.getWidth() - icon.getWidth() / 2, top + 20, null);
            canvas.drawText(slice.countText, right - itemWidth / 2 - icon.getWidth() / 2 + 5, top + icon.getHeight() + 15, textPaint);
            canvas.drawText(slice.labelText, right - itemWidth / 2 - textPaint.measureText(slice.labelText) / 2, top + icon.getHeight() + 70, textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int desiredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the smaller of the padded width and half the height; for example width 1080,
        // height 1600 and sidePadding 180 give min(720, 800) = 720.
        int div = Math.min(MeasureSpec.getSize(widthMeasureSpec) - 2 * sidePadding, desiredHeight / 2);
        diameter = div;
        // The view is measured as a width-by-width square, so top and centerY come from the width
        // too; in the example the ring box spans 180 to 900 on both axes around centre 540.
        float left = (desiredWidth - div) / 2f;
        float top = (desiredWidth - div) / 2f;
        arcBounds.left = left;
        arcBounds.top = top;
        arcBounds.right = left + div;
        arcBounds.bottom = top + div;
        centerX = desiredWidth / 2f;
        centerY = desiredWidth / 2f;
        setMeasuredDimension(desiredWidth, desiredWidth);
    }

}
