package com.ralsadex.ff.component.overseabasebusiness.bean;

/**
 * An ad type's landing-page settings inside ConfigData; nothing in the code reads a field of it.
 */
public class ConfigLdp {
}
