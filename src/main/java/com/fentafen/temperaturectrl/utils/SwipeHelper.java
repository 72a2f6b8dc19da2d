/*
 * Turns left swipes on RecyclerView rows into strips of revealed buttons. ItemTouchHelper drives
 * the swipe, and getSwipeDirs asks the subclass for a row's buttons and caches them by adapter
 * position. onChildDraw caps the row's travel at the buttons' total width and paints them, and
 * onSwiped records the open row in swipedPos. A touch listener on the list hands the events it
 * sees to onTouch. onTouch fires a button whose drawn region got both the down and the up, or
 * closes the open row when a touch lands elsewhere. Only one row stays open, because opening
 * another first rebinds the previous one.
 */
package com.fentafen.temperaturectrl.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表左滑露出按钮。子类在 instantiateUnderlayButton 里给被滑动的行添加按钮；
 * 点按钮回调该行的 adapter 位置并收起该行，点列表别处也会收起。
 */
public abstract class SwipeHelper extends ItemTouchHelper.SimpleCallback {

    private final Context context;
    private final RecyclerView recyclerView;
    /**
     * Width of one button in pixels is 80 dp times the screen density, e.g. 240 px at density 3.
     */
    private final float buttonWidth;
    /** 每行（adapter 位置）的按钮 */
    private final Map<Integer, List<UnderlayButton>> buttonsBuffer = new HashMap<>();
    /** 当前已滑开的行，-1 为没有 */
    private int swipedPos = -1;
    /** 按下时落在哪个按钮上 */
    private UnderlayButton pressedButton;

    public SwipeHelper(Context context, RecyclerView recyclerView) {
        // Zero drag flags and LEFT as the only swipe direction, so rows never reorder and only
        // open towards the left.
        super(0, ItemTouchHelper.LEFT);
        this.context = context;
        this.recyclerView = recyclerView;
        this.buttonWidth = 80 * context.getResources().getDisplayMetrics().density;
        // Returning false lets the list and ItemTouchHelper keep handling every event; this
        // listener only watches taps on the open row.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                onTouch(e);
                return false;
            }
        });
        // Each SwipeHelper attaches its own ItemTouchHelper, so constructing one is enough to
        // enable swiping on the list.
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    /**
     * Called for a row whenever getSwipeDirs sees a position other than the open one; adding no
     * buttons makes that row unswipeable.
     */
    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    private void onTouch(MotionEvent e) {
        // With no open row, every event passes through unchanged.
        if (swipedPos < 0) {
            return;
        }
        List<UnderlayButton> buttons = buttonsBuffer.get(swipedPos);
        UnderlayButton hit = null;
        if (buttons != null) {
            // A region is where a button was last drawn, in the same RecyclerView coordinates as
            // the event's x and y.
            for (UnderlayButton button : buttons) {
                if (button.clickRegion != null && button.clickRegion.contains(e.getX(), e.getY())) {
                    hit = button;
                }
            }
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The button under the finger at down is kept so that up can require the same one,
                // as a normal click does.
                pressedButton = hit;
                if (hit == null) {
                    // 点在按钮以外：收起已滑开的行
                    recoverSwipedItem();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting over a different button than the one pressed, or after a press that
                // began outside, fires nothing.
                if (hit != null && hit == pressedButton) {
                    // The position is saved before recoverSwipedItem resets swipedPos to -1, so
                    // the listener still gets the row that was open.
                    int pos = swipedPos;
                    recoverSwipedItem();
                    // The listener runs after the close is requested, with the saved adapter
                    // position.
                    hit.listener.onClick(pos);
                }
                pressedButton = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                pressedButton = null;
                break;
        }
    }

    /**
     * Clears swipedPos first, then rebinds the old row only if its position still lies inside the
     * adapter.
     */
    private void recoverSwipedItem() {
        int pos = swipedPos;
        swipedPos = -1;
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // E.g. with swipedPos 5 and a list that has shrunk to 5 items, the rebind is skipped.
        if (adapter != null && pos >= 0 && pos < adapter.getItemCount()) {
            // 重新绑定该行，ItemTouchHelper 随之复位它的位移
            adapter.notifyItemChanged(pos);
        }
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Dragging is already off through the zero drag flags; returning false also keeps any move
        // from reordering.
        return false;
    }

    /**
     * 没有按钮的行不能滑动
     */
    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int pos = viewHolder.getAdapterPosition();
        // The open row keeps its cached buttons, so the ones already drawn and their click regions
        // stay in use; any other row gets a fresh list from the subclass.
        if (pos != swipedPos) {
            List<UnderlayButton> buttons = new ArrayList<>();
            instantiateUnderlayButton(viewHolder, buttons);
            buttonsBuffer.put(pos, buttons);
        }
        List<UnderlayButton> buttons = buttonsBuffer.get(pos);
        // Zero disables swiping for a row with no buttons; otherwise the LEFT direction from the
        // constructor applies.
        return buttons == null || buttons.isEmpty() ? 0 : super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        // The previously open row is closed before the new one is recorded; swiping the same row
        // again leaves it open.
        if (swipedPos != pos && swipedPos >= 0) {
            recoverSwipedItem();
        }
        swipedPos = pos;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int pos = viewHolder.getAdapterPosition();
        float translationX = dX;
        List<UnderlayButton> buttons = buttonsBuffer.get(pos);
        // Buttons are drawn only while swiping left on a row that has an adapter position, since
        // -1 would find no cached buttons.
        if (pos >= 0 && actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0 && buttons != null) {
            View itemView = viewHolder.itemView;
            // 行最多移开所有按钮的宽度
            float buttonsWidth = buttons.size() * buttonWidth;
            // Math.max on negatives caps the travel: with 2 buttons of 240 px, a dX of -700
            // becomes -480, while -100 stays -100.
            translationX = Math.max(dX, -buttonsWidth);
            float right = itemView.getRight();
            float left = right + translationX;
            // The buttons split the uncovered strip evenly, so they are narrower mid-swipe: at
            // -100 px with 2 buttons, each is 50 px wide.
            float width = (right - left) / buttons.size();
            for (UnderlayButton button : buttons) {
                button.draw(context, c, new RectF(left, itemView.getTop(), left + width, itemView.getBottom()));
                left += width;
            }
        }
        // The capped translation is passed on, so the row itself stops where the buttons end.
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    /**
     * One button's label, optional icon resource (0 for none), background colour and click
     * listener, plus the rectangle where it was last drawn.
     */
    public static class UnderlayButton {
        private final String text;
        private final int imageResId;
        private final int color;
        private final UnderlayButtonClickListener listener;
        /** 上次绘制的位置（RecyclerView 坐标） */
        private RectF clickRegion;

        public UnderlayButton(String text, int imageResId, int color, UnderlayButtonClickListener listener) {
            this.text = text;
            this.imageResId = imageResId;
            this.color = color;
            this.listener = listener;
        }

        /**
         * Fills the rectangle, then draws the icon above the middle with the text below it, or the
         * text alone in the middle, and stores the rectangle as the hit area.
         */
        private void draw(Context context, Canvas c, RectF rect) {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(color);
            c.drawRect(rect, p);

            float textY = rect.centerY();
            if (imageResId != 0) {
                // 图标在上，文字在下
                Drawable icon = ContextCompat.getDrawable(context, imageResId);
                int half = icon.getIntrinsicWidth() / 2;
                int cx = (int) rect.centerX();
                // The icon's bottom sits on the vertical centre: a 48 px icon in a rectangle
                // centred at y 100 spans 52 to 100.
                int top = (int) rect.centerY() - icon.getIntrinsicHeight();
                icon.setBounds(cx - half, top, cx + half, top + icon.getIntrinsicHeight());
                icon.draw(c);
                // The text centre then moves half an icon height below the middle, to 124 in that
                // example.
                textY = rect.centerY() + icon.getIntrinsicHeight() / 2f;
            }
            p.setColor(Color.WHITE);
            p.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
            p.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = p.getFontMetrics();
            // Ascent is negative, so subtracting half of ascent plus descent turns the wanted
            // vertical centre into a baseline.
            c.drawText(text, rect.centerX(), textY - (fm.ascent + fm.descent) / 2f, p);
            // The region is updated on every frame, so taps are tested against the latest,
            // possibly half-open, position.
            clickRegion = rect;
        }
    }

    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }
}
