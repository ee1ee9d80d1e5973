package callbacks;

import feature.FeatureType;

/** Told which feature a suggestion row stands for when it is clicked. */
public interface FunctionClickListener {
    /**
     * functionId is the FeatureType of the clicked row.
     */
    void onFunctionClick(FeatureType functionId);
}
