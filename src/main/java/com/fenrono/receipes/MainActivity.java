/*
 * Splash screen. If a user name is stored, it types out a welcome message. After a fixed delay it
 * opens AskNameActvity when no name is stored, or TestingActivity otherwise. The delayed task is
 * posted on a Handler owned by the activity, so onDestroy can remove it.
 */
package com.fenrono.receipes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    /**
     * Handler() binds to the looper of the thread that creates the activity, the main thread, so
     * the delayed task runs on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TypeWriter typeWriter = findViewById(R.id.textView);
        SharedPrefManager sharedPrefManager = SharedPrefManager.getInstance(getApplicationContext());
        // Without a stored name the TypeWriter keeps the text from the layout, and the name check
        // is repeated when the delay ends.
        if (SharedPrefManager.userName()!=null){
            typeWriter.setText("");
            typeWriter.setCharacterDelay(150);
            typeWriter.animateText("Welcome "+SharedPrefManager.userName());
        }


        // The splash lasts 4000 ms. userName() is read again then to choose the next screen, and
        // finish() keeps Back from returning here. Leaving the splash cancels it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SharedPrefManager.userName()==null){
                    startActivity(new Intent(getApplicationContext(),AskNameActvity.class));
                }else {
                    startActivity(new Intent(getApplicationContext(),TestingActivity.class));
                }

                finish();
            }
        },4000);

    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, the delayed
        // navigation included.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
