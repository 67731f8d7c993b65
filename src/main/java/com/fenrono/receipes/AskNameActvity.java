/*
 * Asks the user for a name. On submit, empty input puts an error on the field; otherwise the name
 * is stored through SharedPrefManager and TestingActivity is started. The splash screen sends the
 * user here while no name is stored.
 */
package com.fenrono.receipes;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

public class AskNameActvity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_name_actvity);
        final TextInputEditText editText = findViewById(R.id.nameET);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true only for zero-length text, so a name made only of
                // spaces is accepted and stored.
                if (TextUtils.isEmpty(editText.getText().toString())){
                    editText.setError("It is mandatory");
                }else {
                    SharedPrefManager.getInstance(getApplicationContext()).setUserName(editText.getText().toString());
                    // This activity is not finished, so Back from TestingActivity returns to the
                    // name form.
                    startActivity(new Intent(getApplicationContext(),TestingActivity.class));
                }
            }
        });
    }


}
