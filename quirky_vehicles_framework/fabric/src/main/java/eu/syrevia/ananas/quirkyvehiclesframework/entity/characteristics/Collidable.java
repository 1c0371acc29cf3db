/*
 * Declares an empty public class that currently holds no fields or methods.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.entity.characteristics;

public class Collidable {
}
