package com.google.android.gms.maps;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int ambientEnabled = 2130968628;
        public static final int backgroundColor = 2130968662;
        public static final int cameraBearing = 2130968777;
        public static final int cameraMaxZoomPreference = 2130968778;
        public static final int cameraMinZoomPreference = 2130968779;
        public static final int cameraTargetLat = 2130968780;
        public static final int cameraTargetLng = 2130968781;
        public static final int cameraTilt = 2130968782;
        public static final int cameraZoom = 2130968783;
        public static final int latLngBoundsNorthEastLatitude = 2130969336;
        public static final int latLngBoundsNorthEastLongitude = 2130969337;
        public static final int latLngBoundsSouthWestLatitude = 2130969338;
        public static final int latLngBoundsSouthWestLongitude = 2130969339;
        public static final int liteMode = 2130969438;
        public static final int mapId = 2130969444;
        public static final int mapType = 2130969445;
        public static final int uiCompass = 2130970067;
        public static final int uiMapToolbar = 2130970068;
        public static final int uiRotateGestures = 2130970069;
        public static final int uiScrollGestures = 2130970070;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130970071;
        public static final int uiTiltGestures = 2130970072;
        public static final int uiZoomControls = 2130970073;
        public static final int uiZoomGestures = 2130970074;
        public static final int useViewLifecycle = 2130970081;
        public static final int zOrderOnTop = 2130970119;

        private attr() {
        }
    }

    public static final class id {
        public static final int hybrid = 2131362431;
        public static final int none = 2131362743;
        public static final int normal = 2131362745;
        public static final int satellite = 2131362936;
        public static final int terrain = 2131363078;

        private id() {
        }
    }

    public static final class styleable {
        public static final int MapAttrs_ambientEnabled;
        public static final int MapAttrs_backgroundColor = 1;
        public static final int MapAttrs_cameraBearing;
        public static final int MapAttrs_cameraMaxZoomPreference;
        public static final int MapAttrs_cameraMinZoomPreference;
        public static final int MapAttrs_cameraTargetLat;
        public static final int MapAttrs_cameraTargetLng;
        public static final int MapAttrs_cameraTilt;
        public static final int MapAttrs_cameraZoom;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude;
        public static final int MapAttrs_liteMode;
        public static final int MapAttrs_mapId = 14;
        public static final int MapAttrs_mapType;
        public static final int MapAttrs_uiCompass;
        public static final int MapAttrs_uiMapToolbar;
        public static final int MapAttrs_uiRotateGestures;
        public static final int MapAttrs_uiScrollGestures;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom;
        public static final int MapAttrs_uiTiltGestures;
        public static final int MapAttrs_uiZoomControls;
        public static final int MapAttrs_uiZoomGestures;
        public static final int MapAttrs_useViewLifecycle;
        public static final int MapAttrs_zOrderOnTop;
        public static final int[] MapAttrs = {2130968628, 2130968662, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130969336, 2130969337, 2130969338, 2130969339, 2130969438, 2130969444, 2130969445, 2130970067, 2130970068, 2130970069, 2130970070, 2130970071, 2130970072, 2130970073, 2130970074, 2130970081, 2130970119};

        static {
            MapAttrs_ambientEnabled = 0;
            MapAttrs_cameraBearing = 2;
            MapAttrs_cameraMaxZoomPreference = 3;
            MapAttrs_cameraMinZoomPreference = 4;
            MapAttrs_cameraTargetLat = 5;
            MapAttrs_cameraTargetLng = 6;
            MapAttrs_cameraTilt = 7;
            MapAttrs_cameraZoom = 8;
            MapAttrs_latLngBoundsNorthEastLatitude = 9;
            MapAttrs_latLngBoundsNorthEastLongitude = 10;
            MapAttrs_latLngBoundsSouthWestLatitude = 11;
            MapAttrs_latLngBoundsSouthWestLongitude = 12;
            MapAttrs_liteMode = 13;
            MapAttrs_mapType = 15;
            MapAttrs_uiCompass = 16;
            MapAttrs_uiMapToolbar = 17;
            MapAttrs_uiRotateGestures = 18;
            MapAttrs_uiScrollGestures = 19;
            MapAttrs_uiScrollGesturesDuringRotateOrZoom = 20;
            MapAttrs_uiTiltGestures = 21;
            MapAttrs_uiZoomControls = 22;
            MapAttrs_uiZoomGestures = 23;
            MapAttrs_useViewLifecycle = 24;
            MapAttrs_zOrderOnTop = 25;
        }

        private styleable() {
        }
    }
}
