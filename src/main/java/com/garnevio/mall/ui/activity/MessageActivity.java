/*
 * Builds a plain list by hand from two paged requests. The user-message request starts only after
 * the system-message reply arrives, which keeps the system section above the user section in the
 * LinearLayout. Each section is a heading TextView followed by one TextView per record.
 */
package com.garnevio.mall.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevio.mall.R;
import com.garnevio.mall.base.BaseActivity;
import com.garnevio.mall.bean.SystemMessageBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The system messages, then the user's own messages, as a plain list.
 */
public class MessageActivity extends BaseActivity {
    private LinearLayout messageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ((TextView) findViewById(R.id.title_text)).setText("消息");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        messageList = findViewById(R.id.message_list);
        // The same map (page 1, 20 entries) is sent with both requests.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 20);
        request(api().sysMessage(token(), map), bean -> {
            show("系统消息", bean.getResult().getRecords());
            // Nesting this call inside the first callback fixes the order of the sections. User
            // messages are read as the same record type as system messages.
            request(api().userMessage(token(), map), userBean -> show("用户消息", userBean.getResult().getRecords()));
        });
    }

    /**
     * Appends the heading, then one row per record in server order. An empty list leaves only the
     * heading.
     */
    private void show(String heading, List<SystemMessageBean.ResultDTO.RecordsDTO> records) {
        addText(heading);
        for (SystemMessageBean.ResultDTO.RecordsDTO record : records) {
            // Each row has three lines: title, content and creation time.
            addText(record.getTitle() + "\n" + record.getContent() + "\n" + record.getCreateTime());
        }
    }

    private void addText(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        // setPadding takes pixels, so this is 16 px on every side regardless of screen density.
        textView.setPadding(16, 16, 16, 16);
        messageList.addView(textView);
    }
}
