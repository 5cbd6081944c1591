/*
 * Splash screen that styles three text views with two asset fonts, animates them and shows a
 * loading toast. A background thread then waits five seconds, opens MainActivity and finishes this
 * activity.
 */
package com.renlefen.myapplication;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.sdsmdg.tastytoast.TastyToast;

//welcome anim
public class Splash extends AppCompatActivity {
    Typeface typeface1;
    Typeface typeface2;
    TextView mtv,mtv1,mtv2,mtv3;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mtv1=findViewById(R.id.textView1);
        mtv2=findViewById(R.id.textView2);
        mtv=findViewById(R.id.textView);

        typeface1=Typeface.createFromAsset(getAssets(),"font2.otf");
        typeface2=Typeface.createFromAsset(getAssets(),"font1.ttf");

        mtv.setTypeface(typeface1);
        mtv1.setTypeface(typeface1);
        mtv2.setTypeface(typeface2);

        // The same welcome animation instance runs on all three text views.
        Animation myanim= AnimationUtils.loadAnimation(this,R.anim.welcomeanim);
        mtv.startAnimation(myanim);
        mtv1.startAnimation(myanim);
        mtv2.startAnimation(myanim);

        TastyToast.makeText(this,"Loading...",TastyToast.LENGTH_SHORT,TastyToast.INFO);

        Thread timer =new Thread(){
            @Override
            public void run() {
              try {
                  // Five-second delay in milliseconds; it runs on a separate thread so the UI
                  // thread stays free for the animation.
                  sleep(5000);
              }catch (InterruptedException e){
                  e.printStackTrace();
              }finally {
                  // Placed in finally so MainActivity opens even if the sleep is interrupted.
                  // Finishing afterwards removes the splash, so back from MainActivity does not
                  // return here.
                  Intent openMainclass = new Intent(getApplicationContext(), MainActivity.class);
                  startActivity(openMainclass);
                  finish();
              }
            }
        };
        timer.start();

    }
}
