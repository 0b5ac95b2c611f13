/*
 * An input field built as a LinearLayout. It inflates a layout holding an EditText, a clear button
 * wrapping an icon, and a checkbox that can toggle password visibility. The constructor copies XML
 * attributes onto the inner EditText and then wires listeners. The clear button empties the text.
 * The text watcher and the focus listener keep the clear button visible only while the field is
 * focused and holds text. Each text change is also passed to an optional ContentChangeListener.
 * The public methods forward to the inner EditText, which getEditText also exposes.
 */
package com.calbero.android.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.NumberKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calbero.android.library.R;
import com.calbero.android.library.util.DimensionUtil;

/**
 * 带有一键取消输入内容功能的输入框
 */
public class CancelableEditText extends LinearLayout {

    private EditText content;
    private ImageView btnIcon;
    private FrameLayout deleteBtn;
    private final Context mContext;

    private CheckBox mCbEye;

    private boolean misShowPassword;

    private boolean mIsPasswordToggleEnable;

    private ContentChangeListener contentChangeListener;

    /**
     * Only the XML-inflation constructor exists. The layout must be inflated before the
     * findViewById calls, and every attribute is read before array.recycle().
     */
    public CancelableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_cancelable_edittext, this);
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.CancelableEditText);


        // When no passwordToggleDrawable is given this is null, and initEyeIcon then keeps the
        // checkbox's default button.
        Drawable icEye = array.getDrawable(R.styleable.CancelableEditText_passwordToggleDrawable);

        mIsPasswordToggleEnable = array.getBoolean(R.styleable.CancelableEditText_passwordToggleEnabled,false);

        Drawable buttonIcon = array.getDrawable(R.styleable.CancelableEditText_delect_icon);
        String hintText = array.getString(R.styleable.CancelableEditText_android_hint);
        int inputType = array.getInt(R.styleable.CancelableEditText_android_inputType, InputType.TYPE_CLASS_TEXT);
        // -1 is a sentinel for "no length limit"; it is checked below before any filter is
        // installed.
        int maxLength = array.getInt(R.styleable.CancelableEditText_android_maxLength, -1);
        int textColor = array.getColor(R.styleable.CancelableEditText_android_textColor,
                ContextCompat.getColor(context, R.color.C3));
        int bg = array.getColor(R.styleable.CancelableEditText_android_background,
                ContextCompat.getColor(context, R.color.C7));
        array.getColor(R.styleable.CancelableEditText_android_textColorHint,
                ContextCompat.getColor(context,R.color.C2));
        // 这里取得的字体大小是 px，下面转换为 sp
        float textSize = array.getDimension(R.styleable.CancelableEditText_android_textSize, 12.0f);
        // With no android:imeOptions attribute, 0 is applied as is.
        int imeOptions = array.getInt(R.styleable.CancelableEditText_android_imeOptions, 0);
        array.recycle();

        content = (EditText) findViewById(R.id.ed_content);
        btnIcon = (ImageView) findViewById(R.id.iv_btn_icon);
        deleteBtn = (FrameLayout) findViewById(R.id.btn_cancel_edit);

        content.setBackgroundColor(bg);
        content.setImeOptions(imeOptions);
        content.setHint(hintText);
        // A missing textSize returns the 12.0f default unchanged, so it is treated as px and
        // converted like a read value. The float setTextSize interprets its argument in sp, which
        // is why the conversion is needed.
        content.setTextSize(DimensionUtil.INSTANCE.px2sp(getContext(),textSize));
        content.setTextColor(textColor);
        content.setInputType(inputType);
        if (-1 != maxLength) {
            // This replaces any filters on the EditText; addInputFilters later keeps this length
            // filter and adds to it.
            content.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(maxLength)
            });
        }
        btnIcon.setImageDrawable(buttonIcon);
        deleteBtn.setBackgroundColor(bg);
        // setText("") fires onTextChanged with empty text, and that is what hides the clear button
        // again.
        deleteBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setText("");
            }
        });

        //初始化密码可见按钮
        initEyeIcon(icEye);

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the focus listener, this check does not trim. While focused, a field
                // holding only spaces shows the clear button, but after losing and regaining focus
                // the same text leaves it hidden.
                if (TextUtils.isEmpty(s)) {
                    deleteBtn.setVisibility(View.GONE);
                } else {
                    if (content.hasFocus()) {
                        deleteBtn.setVisibility(View.VISIBLE);
                    } else {
                        deleteBtn.setVisibility(View.GONE);
                    }
                }
                // The listener is called for every change, including programmatic ones from
                // setText and the clear button, after the button visibility is updated.
                if (contentChangeListener != null) {
                    contentChangeListener.onContentChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        content.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // 获取焦点且有内容时显示删除按钮并把光标移到末尾,否则隐藏删除按钮
                if (hasFocus && !TextUtils.isEmpty(content.getText().toString().trim())) {
                    deleteBtn.setVisibility(VISIBLE);
                    // The cursor is placed after the last character so that typing continues at
                    // the end.
                    content.setSelection(content.getText().length());
                } else {
                    deleteBtn.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * Runs only when passwordToggleEnabled is true; otherwise mCbEye stays null and the checkbox
     * keeps its layout-defined visibility.
     */
    private void initEyeIcon(Drawable icEye){
        if (mIsPasswordToggleEnable){
            mCbEye = (CheckBox) findViewById(R.id.cb_eye);
            mCbEye.setVisibility(VISIBLE);

            if (icEye != null){
                mCbEye.setButtonDrawable(icEye);
            }

            // Checked shows plain text and unchecked masks it. The cursor is then set to the
            // trimmed length, so "abc  " puts it at 3 rather than at 5.
            mCbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        content.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        content.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    //setTransformationMethod后光标位置改变
                    content.setSelection(content.getText().toString().trim().length());
                }
            });
        }
    }
    public String getText() {
        return content.getText().toString();
    }

    /**
     * The cursor is moved to the end of msg, so "abc" leaves it at position 3; the clear button
     * goes through this with "".
     */
    public void setText(String msg) {
        content.setText(msg);
        content.setSelection(msg.length());
    }

    public void setHint(String text) {
        content.setHint(text);
    }

    /**
     * The value is taken in sp, the unit of the single-argument TextView setTextSize.
     */
    public void setTextSize(float size){
        content.setTextSize(size);
    }
    public void setInputType(int type) {
        content.setInputType(type);
    }

    /**
     * Both focusable flags are set together so that touch and key focus agree. Focus is requested
     * only when enabling, but the cursor moves to the end either way.
     */
    public void focus(boolean isFocus) {
        content.setFocusable(isFocus);
        content.setFocusableInTouchMode(isFocus);
        if (isFocus) {
            content.requestFocus();
        }
        content.setSelection(content.getText().length());
    }

    /**
     * The input method service is fetched from the passed context, not from the stored mContext.
     */
    public void showSoftInput(Context mContext) {
        InputMethodManager inputMgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.showSoftInput(content, InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }

    public void hiddenSoftInput(Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(content.getWindowToken(), 0);
    }

    /**
     * Passing null stops the callbacks, because onTextChanged checks for null.
     */
    public void setContentChangeListener(ContentChangeListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }

    public void setContentNumberKeyListener(NumberKeyListener numberKeyListener) {
        this.content.setKeyListener(numberKeyListener);
    }

    /**
     * With maxLength set, current is [LengthFilter], so adding two filters gives an array of three
     * with the length filter first. With no arguments, the existing filters are simply set again.
     */
    public void addInputFilters (InputFilter... filters) {
        // The given filters are appended to the current ones, including the maxLength filter.
        InputFilter[] current = content.getFilters();
        InputFilter[] merged = new InputFilter[current.length + filters.length];
        System.arraycopy(current, 0, merged, 0, current.length);
        System.arraycopy(filters, 0, merged, current.length, filters.length);
        content.setFilters(merged);
    }


    /**
     * Listeners stay on this EditText, so changes made through the returned view still update the
     * clear button and reach ContentChangeListener.
     */
    public EditText getEditText() {
        return content;
    }

    /**
     * textwatcher接口回调，方便后续其他的监听操作
     */
    public interface ContentChangeListener {
        /**
         * text changed
         * @param s The CharSquence
         * @param start start
         * @param before original length
         * @param count now length
         */
        void onContentChanged(CharSequence s, int start, int before, int count);
    }

}
