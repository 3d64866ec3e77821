/*
 * Shows a dialog asking the user to confirm leaving, with a banner ad beneath the question.
 * onCreate inflates the view binding, sends both buttons' clicks to onClick, fills in the question
 * text and starts the ad load. A click stores 0 for yes or 1 for no and closes the dialog. Closing
 * it any other way, such as with Back, leaves the default 1.
 */
package com.norlelix.morgan_wallen.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.norlelix.morgan_wallen.R;
import com.norlelix.morgan_wallen.databinding.ViewDialogMenuExitBinding;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.List;

/**
 * The confirmation dialog for leaving. Callers read the answer through getType after it
 * closes.
 */
public class ExitDialog extends Dialog implements View.OnClickListener
{
    private Context mContext;
    private int     mReturnType = 1;    //0 is yes and 1 is no, press back and no are same thing

    /**
     * It is assigned in onCreate, so binding views can't be used before the dialog has been
     * created.
     */
    ViewDialogMenuExitBinding binding;

    public ExitDialog(Context context)
    {
        // The custom style gives the dialog its theme. The window chrome is adjusted further in
        // onCreate.
        super(context, R.style.AlertDialogCustom);

        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A window feature has to be requested before setContentView adds content, so this must
        // stay ahead of the setContentView call below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout's own drawing visible
        // around the dialog content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding = ViewDialogMenuExitBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        binding.mbtYes.setOnClickListener(this);
        binding.mbtNo.setOnClickListener(this);

        checkNSetQuestion();
        addBanner();
    }

    /**
     * Loading Admob banner
     */
    private void addBanner()
    {
        // The completion listener does nothing, and the ad request below is made right away
        // without waiting for initialization to finish.
        MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The listed ID is registered as a test device. It goes into the global configuration
        // before the request is built and loaded below.
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        List<String> testDeviceIds = Collections.singletonList("E5AC6129647AB38A3D9A4F8C02E24273");
        RequestConfiguration configuration = builder.setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.madView.loadAd(adRequest);
    }

    @Override
    public void onClick(final View v)
    {
        int id = v.getId();

        // mReturnType is set before dismiss() so that a dismiss listener reading getType
        // sees the new value.
        if (id == R.id.mbt_no)
        {
            mReturnType = 1;
            dismiss();
        }
        else if (id == R.id.mbt_yes)
        {
            mReturnType = 0;
            dismiss();
        }
    }

    private void checkNSetQuestion()
    {
        binding.mtvExitQueistion.setText(mContext.getString(R.string.mquestion_for_exit));
    }

    /**
     * Returns 0 only if yes was the last button pressed. Otherwise it returns 1, including when
     * the dialog was never shown.
     */
    public int getType()
    {
        return mReturnType;
    }
}
