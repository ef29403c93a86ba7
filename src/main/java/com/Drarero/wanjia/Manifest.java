package com.Drarero.wanjia;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.Drarero.wanjia.permission.JPUSH_MESSAGE";
    }
}
