package com.RenveRex.EGBDF;

import java.awt.image.BufferedImage;

// Stand-in for mojo's Image: the frames of one loaded picture and the handle they are drawn from.
class c_Image extends Object{
	BufferedImage[] m_frames;
	float m_handleX=0.0f;
	float m_handleY=0.0f;
}
