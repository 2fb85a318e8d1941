/*
 * Lets the user edit a note passed in through the launching intent, then posts the result on the
 * default EventBus. onCreate reads the note text and its pos from the extras. Saving posts a
 * NoteInfo with the current text and the same pos, then closes the screen. Back closes it without
 * posting anything.
 */
package com.dalvalia.secondoffice.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.mode.NoteInfo;
import com.dalvalia.secondoffice.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class EditActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.et_note)
    EditText etNote;

    private int pos;
    private String note;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_about);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);
        titleText.setText("编辑笔记");
        Bundle extras = getIntent().getExtras();
        // getExtras is used without a null check, so the launching intent must carry extras; a
        // missing pos reads as 0.
        note = extras.getString("note");
        pos = extras.getInt("pos");
        if (!TextUtils.isEmpty(note)) {
            etNote.setText(note);
            // Placing the cursor after the last character means typing adds to the end of the
            // existing note.
            etNote.setSelection(note.length());
        }

    }

    @OnClick(R.id.back)
    public void onClick() {
        finishThis();
    }

    @OnClick({R.id.tv_save,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                String etContent = etNote.getText().toString();
                EventBus.getDefault().post(new NoteInfo(etContent, pos));
                finishThis();
                break;

        }
    }

}
