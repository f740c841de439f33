// Stands in for the UHF reader SDK's parameter names.
package com.uhf.api.cls;

public enum n_2 { MTR_PARAM_CUSTOM, MTR_PARAM_POTL_GEN2_SESSION }
