package by.garrador.homeid.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.auth.ui.FragmentClickListener;

import by.garrador.homeid.R;

/** The first screen of sign-in: a word of welcome and the way on to the phone number. */
public final class GreetingFragment extends Fragment {
    public GreetingFragment() {
        super(R.layout.greeting);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.button_start).setOnClickListener(new FragmentClickListener(1, this));
    }
}
