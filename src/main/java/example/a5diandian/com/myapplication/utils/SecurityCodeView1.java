/*
 * Provides a six-box code entry widget and the listener through which a host learns when all six
 * characters are in or one is deleted. The text watcher appends typed characters to the buffer and
 * repaints the filled boxes. The key listener sends the delete key to onKeyDelete, which removes
 * the last character and blanks its box. getEditContent returns the buffer text, which is null
 * until the first character arrives.
 */
package example.a5diandian.com.myapplication.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import example.a5diandian.com.myapplication.R;

/**
 * Six-box code entry. A cursorless EditText receives each keystroke, which is moved into
 * stringBuffer before the field is cleared. The six textViews mirror the buffer.
 */
public class SecurityCodeView1 extends RelativeLayout {
    private StringBuffer stringBuffer = new StringBuffer();
    /**
     * Follows the buffer length after each append or delete and marks where onKeyDelete removes;
     * it starts at 6 while the buffer is still empty.
     */
    private int count = 6;
    private InputCompleteListener inputCompleteListener;
    private String inputContent;
    private TextView[] textViews = new TextView[6];
    private EditText editText;
    public SecurityCodeView1(Context context) {
        this(context,null);
    }
    public SecurityCodeView1(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public SecurityCodeView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
        inflate(context, R.layout.view_security_code1,this);
        editText = (EditText) findViewById(R.id.et11);
        textViews[0]= (TextView) findViewById(R.id.item2_code_iv1);
        textViews[1]= (TextView) findViewById(R.id.item2_code_iv2);
        textViews[2]= (TextView) findViewById(R.id.item2_code_iv3);
        textViews[3]= (TextView) findViewById(R.id.item2_code_iv4);
        textViews[4]= (TextView) findViewById(R.id.item2_code_iv5);
        textViews[5]= (TextView) findViewById(R.id.item2_code_iv6);
        editText.setCursorVisible(false);
        setListener();
    }
    private void setListener() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field below fires this watcher again with empty text, which this
                // check ignores, so each input is handled once.
                if (!editable.toString().equals("")){
                    // With all six boxes full, further input is discarded by clearing the field.
                    if (stringBuffer.length()>5){
                        editText.setText("");
                        return;
                    }
                    // Of a paste or a multi-character commit, only what fits the six boxes is kept.
                    stringBuffer.append(editable, 0, Math.min(editable.length(), 6 - stringBuffer.length()));
                    editText.setText("");
                    // For example, with four characters buffered and "7890" pasted, min(4, 2)
                    // keeps "78", which makes six and fires inputComplete.
                    count = stringBuffer.length();
                    inputContent = stringBuffer.toString();
                    // Fires whenever an input leaves exactly six characters, before the boxes are
                    // repainted.
                    if (stringBuffer.length()==6&&null!=inputCompleteListener){
                        inputCompleteListener.inputComplete();

                    }
                    // Only boxes up to the buffer length are repainted with the filled background;
                    // emptied boxes are reset by the delete path.
                    for (int i=0;i<stringBuffer.length();i++){
                        textViews[i].setText(String.valueOf(inputContent.charAt(i)));
                        textViews[i].setBackgroundResource(R.drawable.bg_user_verify_code_grey3);

                    }
                }
            }
        });
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Both branches return true, so a delete key press is always consumed here and
                // never reaches the EditText.
                if (keyCode == KeyEvent.KEYCODE_DEL&&keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (onKeyDelete()){
                        return true;
                    }else {
                        return true;
                    }
                }

                return false;
            }
        });
    }
    public boolean onKeyDelete() {
        if (count == 0) {
            count = 6;
            return true;
        }
        // Removes the character at count - 1. For example, buffer "123" with count 3 drops "3",
        // the length becomes 2, and textViews[2] is blanked and given the empty background.
        if (stringBuffer.length() > 0) {
            stringBuffer.delete(count - 1, count);
            count--;
            inputContent = stringBuffer.toString();
            textViews[stringBuffer.length()].setText("");
            textViews[stringBuffer.length()].setBackgroundResource(R.drawable.bg_user_verify_code_grey2);
            if (inputCompleteListener != null) {
                inputCompleteListener.deleteContent(true);
            }
        }
        return false;

    }
    /**
     * Empties the buffer and resets all six boxes without notifying the listener; ZPopupWindow
     * calls it after a failed submit.
     */
    public void clearEditText() {
        stringBuffer.delete(0, stringBuffer.length());
        inputContent = stringBuffer.toString();
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setText("");
            textViews[i].setBackgroundResource(R.drawable.bg_user_verify_code_grey2);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent(boolean delete);
    }
    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }
    public String getEditContent(){
        return inputContent;

    }

}
