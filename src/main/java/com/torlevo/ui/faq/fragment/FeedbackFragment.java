/*
 * A feedback form with a content field and an email field. The email turns red while it does not
 * match the email pattern. Submitting checks the content first and the email second, and it passes
 * valid input to the presenter. If an email is stored in preferences, it is pre-filled into the
 * email field. When the send succeeds, only the content is cleared, so the email stays for the
 * next message.
 */
package com.torlevo.ui.faq.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lanbetec.secret.binding.AbstractSubmitFormBinding;
import com.torlevo.appstate.PrefManager;
import com.torlevo.fragment.BaseBindingFragment;
import com.torlevo.keepsafe.R;

import java.util.regex.Pattern;

public class FeedbackFragment extends BaseBindingFragment<AbstractSubmitFormBinding> implements FeedbackContract.FeedbackView {

    FeedbackContract.FeedbackPresenter presenter;
    static Pattern EMAIL_PATTERN = Pattern.compile("^[a-zA-Z0-9._+-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new FeedbackContract.FeedbackPresenter();
        presenter.attach(this, getActivity());

        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The color is checked on every keystroke, so the hint shows up while the user
                // types, not only on submit.
                updateEmailColor();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = binding.emailEdit.getText().toString();
                String content = binding.contentEdit.getText().toString();
                // Empty content is caught first. Each return shows only one toast, so an empty
                // form reports only the missing content.
                if (content.length() <= 0) {
                    showToast(R.string.please_enter_your_feedback_content);
                    return;
                } else if (!EMAIL_PATTERN.matcher(email).matches()) {
                    showToast(R.string.please_enter_corrent_email);
                    return;
                }

                presenter.sendFeedback(content, email);
            }
        });

        // setText here also runs the email watcher, so a stored email that does not match the
        // pattern is shown in red right away.
        if (!TextUtils.isEmpty(PrefManager.getInstance().getSystemKernelPref().getSecurityEmail())) {
            binding.emailEdit.setText(PrefManager.getInstance().getSystemKernelPref().getSecurityEmail());
        }
    }

    private void updateEmailColor() {
        String email = binding.emailEdit.getText().toString();
        if (!EMAIL_PATTERN.matcher(email).matches()) {
            binding.emailEdit.setTextColor(Color.RED);
        } else {
            // Grey marks an address that matches the pattern.
            binding.emailEdit.setTextColor(Color.parseColor("#aaaaaa"));
        }
    }

    @Override
    public void showResult(boolean success) {
        if (success) {
            // Only the content is cleared on success. The email stays, so another message can be
            // sent without typing it again.
            binding.contentEdit.setText("");
            showToast(R.string.feedback_send_success);

        } else {
            showToast(R.string.feedback_send_failure);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops a late send result from reaching this destroyed fragment.
        presenter.detach();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback;
    }
}
