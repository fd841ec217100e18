package com.dorredex.common.bean;

import java.io.Serializable;

public class AdvertEntity implements Serializable {
}
