package com.obnovia.castor.client;

import java.io.Serializable;

/**
 * Class SubSPInfor.
**/
public class SubSPInfor implements Serializable {
}
