/*
 * Empty base that makes its subclasses Serializable; with no serialVersionUID declared, Java
 * derives one from each class's structure.
 */
package com.lanbedex.createwitcheck.entity;

import java.io.Serializable;

public class ModelSrlzb implements Serializable {
}
