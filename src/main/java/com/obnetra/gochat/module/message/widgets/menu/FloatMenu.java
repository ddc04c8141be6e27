/*
 * Popup menu that can appear anywhere on screen, positioned from the last touch point on a host
 * view or from a point passed in. The constructor puts a touch listener on the host view that
 * stores the raw coordinates of each ACTION_DOWN in clickX and clickY. Items come from a menu XML
 * resource, a string array or a list of MenuItem. Each path fills menuItemList, builds a
 * QMUILinearLayout, measures it at its natural size into menuWidth and menuHeight, and makes it
 * the popup content. show() then picks an offset and an animation from mFloatType, the click point
 * and the measured size. The float type and the item click listener must be set before the items
 * are loaded, because the layout reads both only while it is being built.
 */
package com.obnetra.gochat.module.message.widgets.menu;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.Gravity;
import android.view.InflateException;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.obnetra.gochat.lib.common.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.tencent.mars.xlog.Mloger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 可在任意处显示菜单
 */
public class FloatMenu extends PopupWindow {

    /**
     * Tag names that parseMenu matches in the menu XML; any other tag is skipped together with its
     * contents.
     */
    private final static String TAG = "FloatMenu";
    private final static String XML_MENU = "menu";
    private final static String XML_GROUP = "group";
    private final static String XML_ITEM = "item";

    /**
     * 菜单View，用于测量长宽和设置背景
     */
    private QMUILinearLayout menuLayout;
    /**
     * Host view: it receives the touch listener and is the parent passed to every showAtLocation
     * call.
     */
    private View view;
    private Context context;

    private OnItemClickListener onItemClickListener;
    private QuickReplyListener quickReplyListener = null;

    /**
     * Raw screen coordinates of the last ACTION_DOWN on the host view, or of the point given to a
     * show overload.
     */
    private int clickX, clickY;

    /**
     * Pixel form of the select_text_cursor_size integer resource, read as dp; several placements
     * in show() use it to space the menu away from the touch point.
     */
    private final int VERTICAL_OFFSET;  // 弹窗在y方向上相对事件点的偏移
    private final int TEXT_DRAGING_VETICALOFFSET; // 文本拖动选取时的竖直偏移
    private final int DEFAULT_MENU_WIDTH; // 默认的菜单Item宽度
    /**
     * Measured size of the current menu layout in pixels, set by the generate methods; both stay 0
     * until a layout has been built.
     */
    private int menuHeight, menuWidth;  // menu宽高
    /**
     * Screen size read once in the constructor; show() uses it to choose a side and to centre the
     * menu.
     */
    private Point screenPoint; // 屏幕宽高

    private List<MenuItem> menuItemList; // 菜单Item列表

    /**
     * 菜单布局类型
     */
    private final static int LAYOUT_HORIZONTAL = LinearLayout.HORIZONTAL;
    /**
     * Grid takes 2 so it cannot collide with LinearLayout.HORIZONTAL (0) and VERTICAL (1). Those
     * two values double as the other type values and as the orientation handed to the menu layout.
     */
    private final static int LAYOUT_VERTICAL    = LinearLayout.VERTICAL;
    private final static int LAYOUT_GRID    = 2;

    /**
     * View over which the horizontal menu is placed; only show(View, Point) sets it.
     */
    private View mRelativeView = null;

    /**
     *    当前展示的菜单布局
     */
    private int mFloatType = LAYOUT_VERTICAL;
    private boolean showQuickReply = false;

    /**
     * With top and start gravity, the x and y passed to showAtLocation are offsets from the
     * top-left corner.
     */
    private final static int ANCHORED_GRAVITY = Gravity.START | Gravity.TOP;

    public FloatMenu(Activity activity) {
        // The activity's content view becomes the host view for touch tracking and for showing.
        this(activity, activity.findViewById(android.R.id.content));
    }

    public FloatMenu(Context context, View view) {
        super(context);
        // Touches outside the popup dismiss it, and because it is not focusable it does not take
        // focus from the window below. The empty BitmapDrawable gives the popup a non-null
        // background.
        setOutsideTouchable(true);
        setFocusable(false);
        setBackgroundDrawable(new BitmapDrawable()); // 空背景图
        // This replaces any touch listener already on the host view.
        view.setOnTouchListener(new MenuTouchListener());
        this.context = context;
        this.view = view;
        VERTICAL_OFFSET  = SizeUtils.dp2px(context.getResources().getInteger(R.integer.select_text_cursor_size));

        TEXT_DRAGING_VETICALOFFSET  = SizeUtils.dp2px(0);
        DEFAULT_MENU_WIDTH  = SizeUtils.dp2px(130);

        // 获取屏幕宽高
        screenPoint = new Point(ScreenUtils.getAppScreenWidth(),ScreenUtils.getAppScreenHeight());

        menuItemList = new ArrayList<>();
    }

    /**
     * 读取菜单Item 支持xml定义
     * @param menuResId  menuXml
     */
    public void inflate(int menuResId) {
        // Uses the 130 dp default as the minimum item width.
        inflate(menuResId, DEFAULT_MENU_WIDTH);
    }

    /**
     * parseMenu adds to menuItemList without clearing it, so inflating twice keeps the first
     * file's items ahead of the second file's.
     */
    public void inflate(int menuResId, int menuItemWidth) {
        XmlResourceParser parser = null;
        try {
            parser = context.getResources().getLayout(menuResId);
            AttributeSet attrs = Xml.asAttributeSet(parser);
            parseMenu(parser, attrs);
        } catch (XmlPullParserException e) {
            // Parser and I/O errors are rethrown as InflateException, and the layout is not built.
            throw new InflateException("Error inflating menu XML", e);
        } catch (IOException e) {
            throw new InflateException("Error inflating menu XML", e);
        } finally {
            // The parser is closed whether parsing succeeds or throws.
            if (parser != null) parser.close();
        }
        generateLayout(menuItemWidth);

    }

    /**
     * 用于使用 arr 作为菜单
     * @param texts
     */
    public void items(String... texts) {
        items(DEFAULT_MENU_WIDTH, texts);
    }

    public void items(int menuItemWidth, String... texts) {

        // The list is replaced, not extended: each string becomes one MenuItem with only its text
        // set.
        menuItemList.clear();

        for (int i = 0; i < texts.length; i++) {
            MenuItem menuItem = new MenuItem();
            menuItem.setItem(texts[i]);
            menuItemList.add(menuItem);
        }
        generateLayout(menuItemWidth);

    }

    public <T extends MenuItem>  void items(List<T> texts) {
        // Copying first keeps this working when the caller passes getMenuItemList() itself, since
        // clear() would otherwise empty the source before addAll.
        List<T> copy = new ArrayList<>(texts);
        menuItemList.clear();

        menuItemList.addAll(copy);
        // This overload always builds the vertical layout, whatever mFloatType holds.
        generateVerticalLayout(DEFAULT_MENU_WIDTH);
    }

    public <T extends MenuItem>  void items(List<T> texts, int menuItemWidth) {
        List<T> copy = new ArrayList<>(texts);
        menuItemList.clear();
        menuItemList.addAll(copy);
        generateLayout(menuItemWidth);
    }

    /**
     * Both the generate methods and show() read this value, so set it before items or inflate and
     * leave it unchanged until show.
     */
    public void setFloatType(int ft) {
        this.mFloatType = ft;
    }

    public void setShowQuickReply(boolean showQuickReply) {
        this.showQuickReply = showQuickReply;
    }

    public void setQuickReplyListener(QuickReplyListener listener) {
        this.quickReplyListener = listener;
    }
    /**
     * 依据方向生成不同布局
     * @param menuItemWidth
     */
    private void generateLayout(int menuItemWidth) {

        // Only the vertical and horizontal types build a layout here; for grid or type 3 no new
        // content is created.
        if (mFloatType == LAYOUT_VERTICAL) {
            generateVerticalLayout(menuItemWidth);
        } else if (mFloatType == LAYOUT_HORIZONTAL) {
            generateHorizontalLayout(menuItemWidth);
        }

    }

    private void generateHorizontalLayout(int menuItemWidth){
        // 菜单item布局
        int mPadding = SizeUtils.dp2px(9);
        // With 9 dp above and below and 8 dp at the sides, each item is a compact 12 sp white
        // label on the bubble background.
        int mPaddingLeft = SizeUtils.dp2px(8);

        TextView textView;
        menuLayout = new QMUILinearLayout(context);

        // The downward bubble background is set here; show() may swap it for the upward-pointing
        // one.
        menuLayout.setBackgroundResource(com.obnetra.gochat.module.message.R.drawable.icon_tips_bubble_down_left_and_right);
        menuLayout.setOrientation(mFloatType);
        menuLayout.setGravity(Gravity.CENTER);

        for (int i = 0; i < menuItemList.size(); i++) {

            textView = new TextView(context);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setClickable(true);
            textView.setPadding(mPaddingLeft, mPadding, mPaddingLeft, mPadding);

            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            textView.setTextColor(ContextCompat.getColor(context, com.obnetra.lib_track.R.color.white));
            textView.setText(menuItemList.get(i).getItem());
            // Click handlers are attached only if a listener is already set, so
            // setOnItemClickListener must be called first.
            if (onItemClickListener != null) {
                textView.setOnClickListener(new ItemOnClickListener(i));
            }
            menuLayout.addView(textView);

            // A divider 0.5 dp wide and 16 dp tall goes between neighbours, so n items get n − 1
            // dividers.
            if (i != menuItemList.size() - 1){
                View viewDivider = new View(context);
                viewDivider.setBackgroundColor(ContextCompat.getColor(context,R.color.white_ffffff_20));
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SizeUtils.dp2px(0.5F), SizeUtils.dp2px(16));
                viewDivider.setLayoutParams(layoutParams);
                menuLayout.addView(viewDivider);
            }

        }

        // 测量menu长宽
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Both specs are UNSPECIFIED, so the menu takes its natural size. That size then becomes
        // the popup's width and height and the basis for positioning.
        menuLayout.measure(w, h);

        menuWidth = menuLayout.getMeasuredWidth();
        menuHeight = menuLayout.getMeasuredHeight();

        setContentView(menuLayout);
        setWidth(menuWidth);
        setHeight(menuHeight);
    }

    private void generateVerticalLayout(int menuItemWidth){
        // 菜单item布局
        int mPadding = SizeUtils.dp2px(12);
        TextView textView;
        menuLayout = new QMUILinearLayout(context);
        // Rounded 10 dp white card with a 6 dp shadow at half alpha. The orientation is
        // mFloatType, which is always VERTICAL when this method runs from generateLayout.
        menuLayout.setRadius(SizeUtils.dp2px(10));
        menuLayout.setShadowAlpha(0.5f);
        menuLayout.setShadowColor(ContextCompat.getColor(context,com.obnetra.lib_track.R.color.black));
        menuLayout.setShadowElevation(SizeUtils.dp2px(6));
        menuLayout.setBackgroundColor(ContextCompat.getColor(context, com.obnetra.lib_track.R.color.white));
        menuLayout.setOrientation(mFloatType);

        for (int i = 0; i < menuItemList.size(); i++) {

            textView = new TextView(context);
            textView.setClickable(true);
            textView.setPadding(mPadding, mPadding, mPadding, mPadding);

            // Every label is at least menuItemWidth wide, so with the default 130 dp even short
            // texts give a 130 dp menu.
            textView.setMinWidth(menuItemWidth);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(14);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(ContextCompat.getColor(context, R.color.theme_text_color1));

            MenuItem menuItem = menuItemList.get(i);
            // -1 means no icon, matching the default readItem uses. The icon goes to the left of
            // the text and needs explicit bounds because setCompoundDrawables does not set them.
            if (menuItem.getItemResId() != -1){
                Drawable drawable = ContextCompat.getDrawable(context, menuItem.getItemResId());
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                textView.setCompoundDrawablePadding(SizeUtils.dp2px(12));
                textView.setCompoundDrawables(drawable,null, null, null);
            }

            textView.setText(menuItem.getItem());
            if (onItemClickListener != null) {
                textView.setOnClickListener(new ItemOnClickListener(i));
            }
            menuLayout.addView(textView);

            if (i < menuItemList.size() - 1){
                View viewDivider = new View(context);
                // A 1 px line, inset 12 dp on each side, separates neighbouring items.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1); // 高度为1px
                layoutParams.setMargins(mPadding, 0, mPadding, 0); // 添加左右边距
                viewDivider.setLayoutParams(layoutParams);
                viewDivider.setBackgroundColor(ContextCompat.getColor(context,R.color.theme_line_color1));
                menuLayout.addView(viewDivider);
            }
        }

        // 测量menu长宽
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        menuLayout.measure(w, h);

        menuWidth = menuLayout.getMeasuredWidth();
        menuHeight = menuLayout.getMeasuredHeight();

        setContentView(menuLayout);
        setWidth(menuWidth);
        setHeight(menuHeight);

    }


    //region xml解析

    /*
        *  解析Menu
        * */
    private void parseMenu(XmlPullParser parser, AttributeSet attrs) throws XmlPullParserException, IOException {

        // eventType starts as whatever event the parser is on when this method is entered.
        int eventType = parser.getEventType();
        String tagName;
        boolean lookingForEndOfUnknownTag = false;
        String unknownTagName = null;

        // This loop will skip to the menu start tag
        do {
            // The first start tag must be menu, otherwise a RuntimeException is thrown. After the
            // break, eventType already holds the event following the menu tag.
            if (eventType == XmlPullParser.START_TAG) {
                tagName = parser.getName();
                if (tagName.equals(XML_MENU)) {
                    // Go to next tag
                    eventType = parser.next();
                    break;
                }

                throw new RuntimeException("Expecting menu, got " + tagName);
            }
            eventType = parser.next();
        } while (eventType != XmlPullParser.END_DOCUMENT);

        boolean reachedEndOfMenu = false;
        // Walks events until the closing menu tag. While an unknown tag is open, start tags are
        // ignored until an end tag with the same name arrives.
        while (!reachedEndOfMenu) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (lookingForEndOfUnknownTag) {
                        break;
                    }

                    tagName = parser.getName();
                    if (tagName.equals(XML_GROUP)) {
                        // Read the group; its items are handled as the following events
                        readGroup(attrs);
                    } else if (tagName.equals(XML_ITEM)) {
                        // Each item tag adds one entry to menuItemList, in document order.
                        readItem(attrs);
                    } else if (tagName.equals(XML_MENU)) {
                        // A menu start tag denotes a submenu for an item
                        parser.next();
                    } else {
                        // Unknown tag.
                        unknownTagName = tagName;
                        lookingForEndOfUnknownTag = true;
                    }
                    break;

                case XmlPullParser.END_TAG:
                    tagName = parser.getName();
                    if (lookingForEndOfUnknownTag && tagName.equals(unknownTagName)) {
                        lookingForEndOfUnknownTag = false;
                        unknownTagName = null;
                    } else if (tagName.equals(XML_MENU)) {
                        reachedEndOfMenu = true;
                    }
                    break;

                // Reaching the end of the document before the closing menu tag is an error.
                case XmlPullParser.END_DOCUMENT:
                    throw new RuntimeException(
                            "Unexpected end of document");
            }
            // Go to next event
            eventType = parser.next();
        }

    }

    /**
     * 读取一个MenuItem
     * @param attrs
     */
    private void readItem(AttributeSet attrs) {

        // Reads the title and icon from the MenuItem styleable. A missing icon yields -1 and is
        // not stored, and a missing title becomes the text "null" through String.valueOf.
        TypedArray a = context.obtainStyledAttributes(attrs, com.obnetra.gochat.module.message.R.styleable.MenuItem);
        CharSequence title = a.getText(com.obnetra.gochat.module.message.R.styleable.MenuItem_menu_title);
        int resId = a.getResourceId(com.obnetra.gochat.module.message.R.styleable.MenuItem_icon,-1);

        MenuItem item = new MenuItem();
        item.setItem(String.valueOf(title));
        if (resId != -1){
            item.setItemResId(resId);
        }
        menuItemList.add(item);
        a.recycle();

    }

    /**
     * 读取一个group
     * 目前取不出名称等属性，只是遍历出一个格式
     * @param attrs
     */
    private void readGroup(AttributeSet attrs) {
        // A group adds no entry; its nested item tags arrive later as separate events in parseMenu
        // and are added to the flat list.
        TypedArray a = context.obtainStyledAttributes(attrs, com.obnetra.gochat.module.message.R.styleable.MenuItem);

        // 读取Item属性内容
        a.getText(com.obnetra.gochat.module.message.R.styleable.MenuItem_menu_title);
        a.recycle();
    }

    //endregion

    //region 关于触摸显示的方法

    public void show(Point point) {
        // The given point replaces the coordinates recorded by the touch listener.
        this.clickX = point.x;
        this.clickY = point.y;
        show();
    }

    public void show(View relativeView, Point point) {
        // mRelativeView stays set for later show() calls until it is replaced.
        this.mRelativeView = relativeView;
        this.clickX = point.x;
        this.clickY = point.y;
        show();
    }

    public void show() {
        // Does nothing while the menu is already showing, so moving it to a new position needs a
        // dismiss first.
        if (isShowing()) return;

        Mloger.d("show = " + mFloatType + " - clickY - " + clickY + " menuHeight - " + menuHeight);

        // Vertical: the menu opens toward the screen centre horizontally, and below the touch
        // unless it would pass the bottom. Example on a 1080 x 2340 screen with a 400 px menu: a
        // touch at (300, 2000) is in the left half, and 2000 + 400 is not below 2340, so the menu
        // opens above at y = 2000 − 400 − offset with the bottom-left animation.
        if (mFloatType == LAYOUT_VERTICAL) {
            if (clickX <= screenPoint.x / 2) {
                if (clickY + menuHeight < screenPoint.y) {
                    setAnimationStyle(com.obnetra.gochat.module.message.R.style.Animation_top_left);
                    showAtLocation(view, Gravity.TOP | Gravity.START, clickX, clickY + VERTICAL_OFFSET);
                } else {
                    setAnimationStyle(com.obnetra.gochat.module.message.R.style.Animation_bottom_left);
                    showAtLocation(view, Gravity.TOP | Gravity.START, clickX, clickY - menuHeight - VERTICAL_OFFSET);
                }
            } else {
                if (clickY + menuHeight < screenPoint.y) {
                    setAnimationStyle(com.obnetra.gochat.module.message.R.style.Animation_top_right);
                    // In the right half the menu is shifted left by its width, so its right edge
                    // sits at the touch x.
                    showAtLocation(view, Gravity.TOP | Gravity.START, clickX - menuWidth, clickY + VERTICAL_OFFSET);
                } else {
                    setAnimationStyle(com.obnetra.gochat.module.message.R.style.Animation_bottom_right);
                    showAtLocation(view, Gravity.TOP | Gravity.START, clickX - menuWidth, clickY - menuHeight - VERTICAL_OFFSET);
                }
            }
        }else if (mFloatType == LAYOUT_HORIZONTAL){

            setAnimationStyle(com.qmuiteam.qmui.R.style.QMUI_Animation_PopUpMenu_Center);
            Rect outLocation = new Rect();

            // With no anchor view, or one not visible on screen, the menu is centred horizontally
            // with its top at half the screen height.
            if (mRelativeView == null || !mRelativeView.getGlobalVisibleRect(outLocation)){
                int popupWindowX = ScreenUtils.getAppScreenWidth() / 2;
                int popupWindowY = ScreenUtils.getAppScreenHeight() / 2;
                showAtLocation(view, ANCHORED_GRAVITY, popupWindowX - menuWidth / 2, popupWindowY);
                return;
            }
            // popupWindow 中心x
            int popupWindowX = outLocation.left + (outLocation.right - outLocation.left) / 2;

            int popupWindowMenuTopY;
            // Placement is tried in this order: above the anchor if the space above its top
            // exceeds the menu height, then above the touch point inside the anchor, then below
            // the touch point, and finally below the anchor. The two upper choices use the
            // downward bubble and the others the upward one. Example: a top of 150 and a 120 px
            // menu give y = 150 − 120 − 4 dp.
            if (outLocation.top > menuHeight) {
                popupWindowMenuTopY = outLocation.top - menuHeight - SizeUtils.dp2px(4);
                menuLayout.setBackgroundResource(com.obnetra.gochat.module.message.R.drawable.icon_tips_bubble_down_left_and_right);
            }else if (clickY - outLocation.top > menuHeight) {
                popupWindowMenuTopY = clickY - menuHeight - SizeUtils.dp2px(4);
                menuLayout.setBackgroundResource(com.obnetra.gochat.module.message.R.drawable.icon_tips_bubble_down_left_and_right);
            }else if (outLocation.bottom - clickY > menuHeight){
                popupWindowMenuTopY = clickY;
                menuLayout.setBackgroundResource(com.obnetra.gochat.module.message.R.drawable.icon_tips_bubble_up_left_and_right);
            }else{
                popupWindowMenuTopY = outLocation.bottom;
                menuLayout.setBackgroundResource(com.obnetra.gochat.module.message.R.drawable.icon_tips_bubble_up_left_and_right);
            }

            // The background is swapped after measuring, so the popup keeps the size measured in
            // generateHorizontalLayout.
            showAtLocation(view, ANCHORED_GRAVITY, popupWindowX - menuWidth / 2, popupWindowMenuTopY);

        }else if (mFloatType == LAYOUT_GRID){

            // Grid: always centred horizontally, above the touch when the menu fits between the
            // touch and the top, otherwise below it.
            if (clickY - menuHeight > 0) {
                setAnimationStyle(com.qmuiteam.qmui.R.style.QMUI_Animation_PopUpMenu_Center);
                showAtLocation(view, Gravity.TOP | Gravity.START, (screenPoint.x - menuWidth) / 2, clickY - menuHeight - VERTICAL_OFFSET);
            } else {
                setAnimationStyle(com.qmuiteam.qmui.R.style.QMUI_Animation_PopUpMenu_Center);
                showAtLocation(view, Gravity.TOP | Gravity.START, (screenPoint.x - menuWidth) / 2, clickY + VERTICAL_OFFSET);
            }
        } else if (mFloatType == 3){
            // Type 3: centred horizontally, above the touch if the menu plus offset fits,
            // otherwise below it when it fits on screen. If neither fits, a positive clickY places
            // the menu below the touch plus offset; otherwise the later branches are tried.
            if (clickY - menuHeight - VERTICAL_OFFSET> 0) {
                setAnimationStyle(com.qmuiteam.qmui.R.style.QMUI_Animation_PopUpMenu_Center);
                showAtLocation(view, Gravity.TOP | Gravity.START, (screenPoint.x - menuWidth) / 2, clickY - menuHeight);
            }else if (clickY + menuHeight < screenPoint.y) {
                setAnimationStyle(com.qmuiteam.qmui.R.style.QMUI_Animation_PopUpMenu_Center);
                showAtLocation(view, Gravity.TOP | Gravity.START, (screenPoint.x - menuWidth) / 2, clickY );
            } else {
                if (clickY > 0){
                    setAnimationStyle(com.qmuiteam.qmui.R.style.QMUI_Animation_PopUpMenu_Center);
                    showAtLocation(view, Gravity.TOP | Gravity.START, (screenPoint.x - menuWidth) / 2, clickY + VERTICAL_OFFSET);
                }else if (clickY < screenPoint.y){
                    setAnimationStyle(com.qmuiteam.qmui.R.style.QMUI_Animation_PopUpMenu_Center);
                    showAtLocation(view, Gravity.TOP | Gravity.START, (screenPoint.x - menuWidth) / 2, clickY - menuHeight - VERTICAL_OFFSET);
                }else{
                    setAnimationStyle(com.qmuiteam.qmui.R.style.QMUI_Animation_PopUpMenu_Center);
                    showAtLocation(view, Gravity.TOP | Gravity.START, (screenPoint.x - menuWidth) / 2, (screenPoint.y - menuHeight) / 2);
                }
            }
        }

    }

    //endregion

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    /**
     * 触摸获取当前得到XY
     */
    class MenuTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Only ACTION_DOWN is recorded, as raw screen coordinates. Returning false leaves the
            // event unconsumed, so the host view's own handling continues.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                clickX = (int) event.getRawX();
                clickY = (int) event.getRawY();
            }

            return false;
        }
    }

    public class ItemOnClickListener implements View.OnClickListener {

        /**
         * Index into menuItemList, fixed when the layout was built.
         */
        int position;

        public ItemOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // 关闭Popupwindow
            dismiss();

            // Dismissing before the callback means isShowing() is false when the listener runs, so
            // the listener can call show() again without it being ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onClick(v, position);
            }
        }
    }


    /**
     * Receives the clicked label view and its index in menuItemList.
     */
    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    public interface QuickReplyListener{
        void replyContent(int position, String content);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the live list; changes to it reach the menu only when a layout is built again.
     */
    public List<MenuItem> getMenuItemList() {
        return menuItemList;
    }

    /**
     * Replaces the list reference without rebuilding the layout; later inflate calls append to
     * this list.
     */
    public void setMenuItemList(List<MenuItem> menuItemList) {
        this.menuItemList = menuItemList;
    }
}
