/*
 * Screen for editing a username: it reads the current name from the launching intent, pre-fills
 * the text field, keeps the confirm button enabled only while the field holds text, and passes the
 * entered name to a UsernameSetPresenter. The presenter is attached with this activity as both its
 * context and its view during onCreate, and it reports back through onUsernameSet.
 */
package com.torlevo.ui.user.username;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lanbetec.secret.binding.UsernameEditBinding;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.keepsafe.R;

public class UserSetNamePVActivity extends BaseBindingActivity<UsernameEditBinding> implements UsernameSetContract.UsernameSetView{

    UsernameSetContract.UsernameSetPresenter presenter;
    private String username;

    /**
     * Launch helper that puts the name in the "username" extra, which loadUsernameFromIntent reads
     * back under the same key. A null or empty name leaves the field blank.
     */
    public static void start(
            Context context,
            String username
    ) {
        Intent intent = new Intent(context, UserSetNamePVActivity.class);
        intent.putExtra("username", username);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        loadUsernameFromIntent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setname);

        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Decided on every edit, so clearing the field disables confirm. Any character
                // counts, including spaces.
                if (s.length()>0) {
                    binding.confirmButton.setEnabled(true);
                } else {
                    binding.confirmButton.setEnabled(false);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newUsername = binding.nameInput.getText().toString();
                presenter.submitUsername(newUsername);
            }
        });
        // setText fires the TextWatcher above, so a non-empty starting name also enables confirm.
        // The cursor is then placed at the end, for example at index 5 for "alice".
        if (!TextUtils.isEmpty(username)) {
            binding.nameInput.setText(username);
            binding.nameInput.setSelection(username.length());
        }

        // Created after the click listener is installed. That listener reads presenter only when
        // tapped, and by then it is set.
        presenter = new UsernameSetContract.UsernameSetPresenter();
        presenter.attach(this, this);
    }

    private void loadUsernameFromIntent() {
        username = getIntent().getStringExtra("username");
    }

    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }

    @Override
    public void onUsernameSet(boolean success) {
        // On success the screen closes. On failure it stays open so the name can be edited and
        // sent again.
        if (success) {
            showLongToast(R.string.set_username_successfully);
            finish();
        } else {
            showLongToast(R.string.set_username_failure);
        }
    }
}
