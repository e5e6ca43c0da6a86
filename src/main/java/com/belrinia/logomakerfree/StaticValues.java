/*
 * Shared tables for the editor's tabs and the wallpaper list: the names shown on each tab and the
 * drawable resource ids shown as tiles for each name. A tab lists its name array, and tapping the
 * name at index i opens the tile array that belongs to that position, so reordering a name means
 * reordering the branch that reads it. The arrays are public, static and not final, so any screen
 * can read them, and the two colour fields are written while the app runs to remember the latest
 * choices.
 */
package com.belrinia.logomakerfree;

import android.graphics.Color;

/**
 * Names and art that the editor and the wallpaper screen list. Each name list is in the order of
 * the branches that read it, and shadowColor and strokeColor keep the last colour chosen for the
 * text shadow and stroke.
 */
public class StaticValues {
    /**
     * The background tab's names; the first, Colors, lists the swatches of R.array.allcolors, and
     * the other four use gradient, images, newYear and effects in that order.
     */
    public static String[] backgroundNames = {"Colors", "Gradient", "Images", "New Year", "Effects"};
    /**
     * Sticker categories; the tiles of each come from the drawable array of the same position,
     * animals to car.
     */
    public static String[] logoitemsNames = {"Animals", "Artist", "Auto", "Butterfly", "Camera", "Car"};
    /**
     * Shape categories, matched by position to triangular through others; the name "rectengular"
     * below has to stay as it stands where resources and code refer to it.
     */
    public static String[] shapesNames = {"Triangular", "Rectangular", "Box", "Ribbons", "Lines", "Others"};
    /**
     * Text tools by index: 0 opens the add dialog, 1 to 3 show fonts, gradients and texture tiles,
     * and 4 to 7 set the seekbar for shadow, the second shadow, spacing and stroke.
     */
    public static String[] textNames = {"Add Text", "Fonts", "Gradients", "Texture", "Shadow", "Shadow 2",
            "Spacing", "Stroke"};

    /**
     * Resource ids, not images; a tile's drawable is created from the id when it is shown.
     */
    public static int[] animals = {R.drawable.animals_1, R.drawable.animals_2};
    public static int[] artist = {R.drawable.artist_1, R.drawable.artist_2};
    public static int[] auto = {R.drawable.auto_1, R.drawable.auto_2};
    public static int[] butterfly = {R.drawable.butterfly_1, R.drawable.butterfly_2};
    public static int[] camera = {R.drawable.camera_1, R.drawable.camera_2};
    public static int[] car = {R.drawable.car_1, R.drawable.car_2};

    public static int[] triangular = {R.drawable.triangular_1, R.drawable.triangular_2};
    public static int[] rectengular = {R.drawable.rectengular_1, R.drawable.rectengular_2};
    public static int[] box = {R.drawable.box_1, R.drawable.box_2};
    public static int[] ribbons = {R.drawable.ribbons_1, R.drawable.ribbons_2};
    public static int[] lines = {R.drawable.lines_1, R.drawable.lines_2};
    public static int[] others = {R.drawable.others_1, R.drawable.others_2};

    /**
     * Background images for names 1 to 4; the ones under "Effects" are drawn on a separate layer
     * over the background.
     */
    public static int[] gradient = {R.drawable.gradient_1, R.drawable.gradient_2};
    public static int[] images = {R.drawable.images_1, R.drawable.images_2};
    public static int[] newYear = {R.drawable.newyear_1, R.drawable.newyear_2};
    public static int[] effects = {R.drawable.effects_1, R.drawable.effects_2};

    /**
     * Fills for text only, read by the Gradients and Texture text tools.
     */
    public static int[] gradients = {R.drawable.gradients_1, R.drawable.gradients_2};
    public static int[] texture = {R.drawable.texture_1, R.drawable.texture_2};
    /**
     * Font file names for the Fonts tool, one tile each.
     */
    public static String[] fonts = {"font1.ttf", "font2.ttf", "font3.ttf"};

    public static int[] wallpapers = {R.drawable.wallpaper_1, R.drawable.wallpaper_2, R.drawable.wallpaper_3};

    /**
     * Mutable and process-wide, so a later editor screen starts from the last colour chosen; a new
     * process starts again from gray and black.
     */
    public static int shadowColor = Color.GRAY;
    public static int strokeColor = Color.BLACK;
}
