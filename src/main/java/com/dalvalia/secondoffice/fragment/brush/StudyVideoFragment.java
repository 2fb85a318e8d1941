/*
 * Shows a fixed layout with no logic of its own, inflated without attaching it to the container so
 * the fragment manager adds it.
 */
package com.dalvalia.secondoffice.fragment.brush;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalvalia.secondoffice.R;

public class StudyVideoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study_video,container,false);
    }
}
