/*
 * Custom Toast that shows text in its own inflated layout, centred on screen. Static makeText
 * overloads reuse one shared instance and only update its text and duration. Both setText
 * overrides write into the layout's TextView.
 */
package com.dalvalia.secondoffice.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvalia.secondoffice.R;

/*
 * 自定义toast
 */
public class TipsToast extends Toast {

    /**
     * Shared instance for makeText. The first caller's application context builds it, and later
     * calls only change its text and duration.
     */
    private static TipsToast result = null;
    /**
     * The only place text is shown; both setText overrides write here.
     */
    private final TextView textView;
    private Context context;

    /**
     * Defaults to short duration. The context is kept so setText(int) can resolve string
     * resources.
     */
    public TipsToast(Context context) {
        super(context);
        this.context = context;
        //设置Toast显示的位置
        setGravity(Gravity.CENTER, 0, 0);
        //通过LayoutInflater加载一个布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.totaslayout, null);
        textView = view.findViewById(R.id.tips_text);

        //将自定义的Toast布局文件设置给Toast对象
        setView(view);
        setDuration(Toast.LENGTH_SHORT);
    }

    /**
     * Repeated calls return the same object with new text, so earlier references see the latest
     * text too.
     */
    public static TipsToast makeText(Context context, CharSequence text) {
        if (result == null)
            result = new TipsToast(context.getApplicationContext());
        result.setText(text);
        result.setDuration(Toast.LENGTH_SHORT);
        return result;
    }

    public static TipsToast makeText(Context context, int text) {
        if (result == null)
            result = new TipsToast(context.getApplicationContext());
        result.setText(text);
        result.setDuration(Toast.LENGTH_SHORT);
        return result;
    }

    /**
     * The duration given here stays on the shared instance until the next makeText call sets it
     * again; the two-argument forms reset it to short.
     */
    public static TipsToast makeText(Context context, CharSequence text, int duration) {
        if (result == null)
            result = new TipsToast(context.getApplicationContext());
        result.setText(text);
        result.setDuration(duration);
        return result;
    }

    public static TipsToast makeText(Context context, int text, int duration) {
        if (result == null)
            result = new TipsToast(context.getApplicationContext());
        result.setText(text);
        result.setDuration(duration);
        return result;
    }

    @Override
    public void setText(int s) {
        // s is a string resource id, looked up through the context from the constructor.
        textView.setText(context.getString(s));
    }

    /**
     * Calls toString on s, so a null argument throws NullPointerException.
     */
    @Override
    public void setText(CharSequence s) {
        //设置显示自定义内容
        textView.setText(s.toString());
    }
}
